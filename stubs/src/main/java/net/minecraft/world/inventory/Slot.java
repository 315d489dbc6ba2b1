// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    public void onQuickCraft(ItemStack newStack, ItemStack oldStack) { }

    /**
     * Unlike Minecraft, this checks neither mayPlace nor an empty stack, and it merges without
     * requiring the slot to hold the same item and components.
     */
    public ItemStack safeInsert(ItemStack stack, int increment) {
        ItemStack target = getItem();
        int count = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - target.getCount());
        if (count <= 0) {
            return stack;
        }
        if (target.isEmpty()) {
            set(stack.split(count));
        } else {
            stack.shrink(count);
            target.grow(count);
            set(target);
        }
        return stack;
    }
}
