// Stand-in for Minecraft's ResultSlot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) { return false; }

    @Override
    public void onTake(Player player, ItemStack stack) {
        // Removes one item per grid slot but, unlike Minecraft, leaves no remainder items.
        for (int slot = 0; slot < craftSlots.getContainerSize(); slot++) {
            craftSlots.removeItem(slot, 1);
        }
        super.onTake(player, stack);
    }
}
