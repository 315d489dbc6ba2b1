// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.Set;
import java.util.TreeSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeProvider.Builder<ShapedRecipeBuilder> {
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder().start(category, "'type':'minecraft:crafting_shaped','category':'" + category.getFolderName()
                + "','key':{},'pattern':[],'result':" + result(result));
    }

    /**
     * A symbol defined twice replaces its first ingredient here; the game throws.
     */
    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        json.getAsJsonObject("key").add(symbol.toString(), Ingredient.CODEC.encode(Ingredient.of(tag)));
        return this;
    }

    /**
     * Rows of differing width are accepted; the game throws when a row's width differs from the
     * first row's.
     */
    public ShapedRecipeBuilder pattern(String row) {
        json.getAsJsonArray("pattern").add(row);
        return this;
    }

    // As in the game, every pattern symbol needs a key and every key a place in the pattern.
    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        Set<String> used = new TreeSet<>();
        json.getAsJsonArray("pattern").forEach(row -> row.getAsString().chars().filter(symbol -> symbol != ' ').forEach(symbol -> used.add(Character.toString(symbol))));
        if (!used.equals(json.getAsJsonObject("key").keySet())) {
            throw new IllegalStateException("Pattern " + used + " and key " + json.getAsJsonObject("key").keySet() + " differ in " + id);
        }
        super.save(output, id);
    }
}
