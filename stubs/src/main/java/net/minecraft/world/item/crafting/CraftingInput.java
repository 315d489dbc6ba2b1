// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
    /**
     * Minecraft trims empty edges; this keeps them.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }
    public ItemStack getItem(int column, int row) { return items.get(column + row * width); }
}
