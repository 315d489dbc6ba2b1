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
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack carried) { this.carried = carried; }

    public void slotsChanged(Container container) { broadcastChanges(); }

    // The host has no remote client listening to a menu, so there is nothing to send.
    public void broadcastChanges() { }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0), true);
    }

    public void removed(Player player) {
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot));
        }
    }

    /** Fills equal stacks first, then the first empty slot that accepts it, from start or, reversed, from end. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int room = slot.getMaxStackSize(target) - target.getCount();
                    if (room > 0) {
                        int count = Math.min(room, stack.getCount());
                        stack.shrink(count);
                        target.grow(count);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                if (!slot.hasItem() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    return true;
                }
            }
        }
        return moved;
    }

    /** PICKUP takes a stack onto the cursor, puts the carried one down or swaps them; QUICK_MOVE repeats quickMoveStack. */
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
            ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
            carried = taken;
            slot.onTake(player, taken);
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
