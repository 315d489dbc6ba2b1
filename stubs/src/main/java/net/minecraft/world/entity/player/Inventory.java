// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    // Stacks onto equal stacks first, then into empty slots; what doesn't fit drops at the player's feet.
    public void placeItemBackInInventory(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
                ItemStack held = items.get(slot);
                if (pass == 1 && held.isEmpty()) {
                    items.set(slot, stack.split(stack.getCount()));
                } else if (pass == 0 && ItemStack.isSameItemSameComponents(held, stack)) {
                    int moved = Math.min(stack.getCount(), Math.min(getMaxStackSize(), held.getMaxStackSize()) - held.getCount());
                    held.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        if (!stack.isEmpty()) {
            player.spawnAtLocation(stack);
        }
    }

    @Override
    public int getContainerSize() { return 41; }

    /**
     * Every slot from 40 up maps to the offhand here; Minecraft gives an empty stack past slot 40
     * and ignores writes there.
     */
    @Override
    public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(0); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) {
            items.set(slot, stack);
        } else if (slot < 40) {
            armor.set(slot - 36, stack);
        } else {
            offhand.set(0, stack);
        }
    }

    // Ticks every stack, armor included.
    public void tick() {
        for (NonNullList<ItemStack> compartment : List.of(items, armor, offhand)) {
            for (int slot = 0; slot < compartment.size(); slot++) {
                ItemStack stack = compartment.get(slot);
                if (!stack.isEmpty()) {
                    stack.getItem().inventoryTick(stack, player.level(), player, slot, compartment == items && selected == slot);
                }
            }
        }
    }
}
