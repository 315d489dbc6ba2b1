// Stand-in for Minecraft's SimpleCookingRecipeBuilder (smelting only).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private RecipeCategory category;
    private ItemLike result;

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        SimpleCookingRecipeBuilder b = new SimpleCookingRecipeBuilder();
        b.category = category;
        b.result = result;
        b.json.addProperty("type", "minecraft:smelting");
        b.json.addProperty("category", category.getFolderName());
        b.json.addProperty("cookingtime", cookingTime);
        b.json.addProperty("experience", experience);
        b.json.add("ingredient", Ingredient.CODEC.encode(ingredient));
        return b;
    }

    @Override
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        RecipeBuilder.save(output, id, category, criteria, result, json::deepCopy);
    }
}
