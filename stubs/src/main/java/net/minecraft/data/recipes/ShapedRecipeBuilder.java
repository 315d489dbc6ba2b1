// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final JsonObject json = new JsonObject(), key = new JsonObject(), criteria = new JsonObject();
    private final JsonArray rows = new JsonArray();
    private RecipeCategory category;

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        var b = new ShapedRecipeBuilder();
        b.category = category;
        b.json.addProperty("type", "minecraft:crafting_shaped");
        b.json.addProperty("category", category.getFolderName());
        b.json.add("key", b.key);
        b.json.add("pattern", b.rows);
        b.json.add("result", RecipeProvider.result(result));
        return b;
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        key.add(symbol.toString(), Ingredient.CODEC.encode(Ingredient.of(tag)));
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.add(name, criterion.json());
        return this;
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        Set<String> used = new HashSet<>();
        rows.forEach(row -> row.getAsString().chars().filter(c -> c != ' ').forEach(c -> used.add(Character.toString(c))));
        if (!used.equals(key.keySet())) throw new IllegalStateException("Pattern " + used + " and key " + key.keySet() + " differ");
        RecipeProvider.save(output, id, category, json, criteria);
    }
}
