// Stand-in for Minecraft's ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ResultContainer implements Container {
    private ItemStack result = ItemStack.EMPTY;

    @Override
    public int getContainerSize() { return 1; }

    @Override
    public ItemStack getItem(int slot) { return result; }

    @Override
    public void setItem(int slot, ItemStack stack) { result = stack; }

    // The whole result is taken, whatever the amount.
    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = result;
        result = ItemStack.EMPTY;
        return taken;
    }

    /**
     * Keeps nothing, unlike Minecraft's ResultContainer, which stores the given recipe.
     */
    public void setRecipeUsed(RecipeHolder<?> recipe) { }
}
