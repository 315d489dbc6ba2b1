// Stand-in for Minecraft's ShapedRecipeBuilder: builds a minecraft:crafting_shaped recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final JsonArray rows = new JsonArray();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        key.put(symbol, Ingredient.of(tag));
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    @Override
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        RecipeBuilder.save(output, id, category, criteria, result, () -> {
            Set<Character> used = new HashSet<>();
            rows.forEach(row -> row.getAsString().chars().filter(c -> c != ' ').forEach(c -> used.add((char) c)));
            for (char c : used)
                if (!key.containsKey(c)) throw new IllegalStateException("Pattern references symbol '" + c + "' but it's not defined in the key");
            if (!used.containsAll(key.keySet())) throw new IllegalStateException("Ingredients are defined but not used in pattern: " + key.keySet());
            JsonObject json = new JsonObject(), keys = new JsonObject();
            key.forEach((c, ingredient) -> keys.add(String.valueOf(c), Ingredient.CODEC.encode(ingredient)));
            json.addProperty("type", "minecraft:crafting_shaped");
            json.addProperty("category", category.getFolderName());
            json.add("key", keys);
            json.add("pattern", rows.deepCopy());
            return json;
        });
    }
}
