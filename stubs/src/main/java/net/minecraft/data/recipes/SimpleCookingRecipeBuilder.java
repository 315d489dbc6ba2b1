// Stand-in for Minecraft's SimpleCookingRecipeBuilder (smelting only).
package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeProvider.Builder<SimpleCookingRecipeBuilder> {
    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        // Writes the recipe category's folder as category; the game derives it from the result.
        return new SimpleCookingRecipeBuilder().start(category, "'type':'minecraft:smelting','category':'" + category.getFolderName() + "','cookingtime':"
                + cookingTime + ",'experience':" + experience + ",'ingredient':" + Ingredient.CODEC.encode(ingredient) + ",'result':" + result(result));
    }
}
