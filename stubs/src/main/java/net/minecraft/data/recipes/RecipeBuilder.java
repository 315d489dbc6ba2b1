// Stand-in for Minecraft's RecipeBuilder, plus the part of saving that the builders share.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    void save(RecipeOutput output, ResourceLocation id);

    // Refuses a recipe with no unlock criterion, else adds the result and sends the recipe with its unlock advancement.
    static void save(RecipeOutput output, ResourceLocation id, RecipeCategory category, Map<String, Criterion<?>> criteria,
                     ItemLike result, Supplier<JsonObject> recipe) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = recipe.get(), sorted = new JsonObject();
        json.add("result", parse("{'count':1,'id':'" + BuiltInRegistries.ITEM.getKey(result.asItem()) + "'}"));
        // "type" first, then the other keys by name, as the game writes them
        json.keySet().stream().sorted(Comparator.comparing((String k) -> !k.equals("type")).thenComparing(Comparator.naturalOrder()))
                .forEach(k -> sorted.add(k, json.get(k)));
        JsonObject adv = parse("{'parent':'minecraft:recipes/root','criteria':{},'requirements':[[]],'rewards':{'recipes':['" + id + "']}}");
        Map<String, Criterion<?>> all = new LinkedHashMap<>(criteria);
        all.put("has_the_recipe", new Criterion<>("minecraft:recipe_unlocked", parse("{'recipe':'" + id + "'}")));
        all.forEach((name, c) -> {
            JsonObject entry = parse("{'trigger':'" + c.trigger() + "'}");
            entry.add("conditions", c.conditions());
            adv.getAsJsonObject("criteria").add(name, entry);
            adv.getAsJsonArray("requirements").get(0).getAsJsonArray().add(name);
        });
        output.accept(id, sorted, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath()), adv);
    }

    // Lenient JSON with single quotes, for the fixed shapes above.
    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
