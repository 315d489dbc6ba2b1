// Stand-in for Minecraft's SmithingTransformRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
    private final JsonObject json = new JsonObject(), criteria = new JsonObject();
    private RecipeCategory category;

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        var b = new SmithingTransformRecipeBuilder();
        b.category = category;
        b.json.addProperty("type", "minecraft:smithing_transform");
        b.json.add("addition", Ingredient.CODEC.encode(addition));
        b.json.add("base", Ingredient.CODEC.encode(base));
        b.json.add("result", RecipeProvider.result(result));
        b.json.add("template", Ingredient.CODEC.encode(template));
        return b;
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
        criteria.add(name, criterion.json());
        return this;
    }

    public void save(RecipeOutput output, ResourceLocation id) { RecipeProvider.save(output, id, category, json, criteria); }
}
