// Stand-in for Minecraft's SmithingTransformRecipeBuilder: builds a minecraft:smithing_transform recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private RecipeCategory category;
    private Item result;

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        SmithingTransformRecipeBuilder b = new SmithingTransformRecipeBuilder();
        b.category = category;
        b.result = result;
        b.json.addProperty("type", "minecraft:smithing_transform");
        b.json.add("template", Ingredient.CODEC.encode(template));
        b.json.add("base", Ingredient.CODEC.encode(base));
        b.json.add("addition", Ingredient.CODEC.encode(addition));
        return b;
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        RecipeBuilder.save(output, id, category, criteria, result, json::deepCopy);
    }
}
