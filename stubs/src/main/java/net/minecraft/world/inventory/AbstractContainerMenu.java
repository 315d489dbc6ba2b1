// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public void slotsChanged(Container container) { broadcastChanges(); }

    /**
     * Sends nothing here; Minecraft syncs changed slots and the carried stack to the client.
     */
    public void broadcastChanges() { }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0), true);
    }

    public void removed(Player player) {
        player.getInventory().placeItemBackInInventory(carried);
        carried = ItemStack.EMPTY;
    }

    protected void clearContainer(Player player, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot));
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && i >= start && i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (pass == 0 && stack.isStackable() && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int count = Math.min(slot.getMaxStackSize(target) - target.getCount(), stack.getCount());
                    if (count > 0) {
                        stack.shrink(count);
                        target.grow(count);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    return true;
                }
            }
        }
        return moved;
    }

    /**
     * Every click type but QUICK_MOVE is handled as a pickup here; Minecraft handles SWAP, THROW,
     * CLONE, PICKUP_ALL and drag clicks separately, and slot -999 drops the carried stack, which
     * throws here.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            for (ItemStack moved = quickMoveStack(player, slotId);
                 !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved);
                 moved = quickMoveStack(player, slotId)) {
            }
            return;
        }
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            }
        } else if (carried.isEmpty()) {
            carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
            slot.onTake(player, carried);
        } else if (slot.mayPlace(carried)) {
            if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            } else {
                slot.set(carried);
                carried = inSlot;
            }
        } else if (ItemStack.isSameItemSameComponents(inSlot, carried) && carried.getCount() + inSlot.getCount() <= carried.getMaxStackSize()) {
            ItemStack taken = slot.remove(inSlot.getCount());
            carried.grow(taken.getCount());
            slot.onTake(player, taken);
        }
        slot.setChanged();
    }
}
