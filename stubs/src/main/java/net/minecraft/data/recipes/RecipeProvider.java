// Stand-in for Minecraft's RecipeProvider: writes the recipe JSON.
package net.minecraft.data.recipes;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(lookup -> buildRecipes((id, recipe, advancementId, advancement) -> {
            write(cache, "recipe", id, recipe);
            write(cache, "advancement", advancementId, advancement);
        }));
    }

    private void write(CachedOutput cache, String kind, ResourceLocation id, JsonObject json) {
        try {
            cache.writeIfNeeded(output.outputFolder().resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"),
                    new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion<?> has(ItemLike item) { return has(BuiltInRegistries.ITEM.getKey(item.asItem()).toString()); }

    protected static Criterion<?> has(TagKey<Item> tag) { return has("#" + tag.location()); }

    private static Criterion<?> has(String items) {
        return new Criterion<>(parse("{'trigger':'minecraft:inventory_changed','conditions':{'items':[{'items':'" + items + "'}]}}"));
    }

    // The builders' save: refuses a recipe with no unlock criterion, adds its unlock advancement.
    static void save(RecipeOutput output, ResourceLocation id, RecipeCategory category, JsonObject recipe, JsonObject criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject all = criteria.deepCopy();
        all.add("has_the_recipe", parse("{'trigger':'minecraft:recipe_unlocked','conditions':{'recipe':'" + id + "'}}"));
        JsonArray names = new JsonArray();
        all.keySet().forEach(names::add);
        output.accept(id, recipe, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath()),
                parse("{'parent':'minecraft:recipes/root','criteria':" + all + ",'requirements':[" + names + "],'rewards':{'recipes':['" + id + "']}}"));
    }

    static JsonObject result(ItemLike item) { return parse("{'count':1,'id':'" + BuiltInRegistries.ITEM.getKey(item.asItem()) + "'}"); }

    // Lenient JSON: single quotes allowed.
    private static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
}
