// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeProvider.Builder<ShapedRecipeBuilder> {
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder().start(category, "'type':'minecraft:crafting_shaped','category':'" + category.getFolderName()
                + "','key':{},'pattern':[],'result':" + result(result));
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        json.getAsJsonObject("key").add(symbol.toString(), Ingredient.CODEC.encode(Ingredient.of(tag)));
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        json.getAsJsonArray("pattern").add(row);
        return this;
    }
}
