// Stand-in for Minecraft's SimpleCookingRecipeBuilder (smelting only).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder {
    private final JsonObject json = new JsonObject(), criteria = new JsonObject();
    private RecipeCategory category;

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        var b = new SimpleCookingRecipeBuilder();
        b.category = category;
        b.json.addProperty("type", "minecraft:smelting");
        b.json.addProperty("category", category.getFolderName());
        b.json.addProperty("cookingtime", cookingTime);
        b.json.addProperty("experience", experience);
        b.json.add("ingredient", Ingredient.CODEC.encode(ingredient));
        b.json.add("result", RecipeProvider.result(result));
        return b;
    }

    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.add(name, criterion.json());
        return this;
    }

    public void save(RecipeOutput output, ResourceLocation id) { RecipeProvider.save(output, id, category, json, criteria); }
}
