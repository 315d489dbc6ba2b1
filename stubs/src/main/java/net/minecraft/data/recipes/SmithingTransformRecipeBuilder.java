// Stand-in for Minecraft's SmithingTransformRecipeBuilder.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder extends RecipeProvider.Builder<SmithingTransformRecipeBuilder> {
    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder().start(category, "'type':'minecraft:smithing_transform','addition':" + Ingredient.CODEC.encode(addition)
                + ",'base':" + Ingredient.CODEC.encode(base) + ",'result':" + result(result) + ",'template':" + Ingredient.CODEC.encode(template));
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) { return unlockedBy(name, criterion); }
}
