// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    // The host keeps no crafting statistics, so a quick craft needs nothing more.
    public void onQuickCraft(ItemStack newStack, ItemStack oldStack) { }

    /** Puts up to increment items of the stack into this slot; returns what is left. */
    public ItemStack safeInsert(ItemStack stack, int increment) {
        ItemStack target = getItem();
        int count = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - target.getCount());
        if (count <= 0 || !mayPlace(stack)) {
            return stack;
        }
        if (target.isEmpty()) {
            set(stack.split(count));
        } else if (ItemStack.isSameItemSameComponents(target, stack)) {
            stack.shrink(count);
            target.grow(count);
            set(target);
        }
        return stack;
    }
}
