// Stand-in for Minecraft's RecipeProvider: runs buildRecipes and writes each recipe and advancement as JSON.
package net.minecraft.data.recipes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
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
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Set<ResourceLocation> ids = new HashSet<>();
        return registries.thenAccept(lookup -> buildRecipes((id, recipe, advancementId, advancement) -> {
            if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
            write(cache, id, "recipe", recipe);
            write(cache, advancementId, "advancement", advancement);
        }));
    }

    private void write(CachedOutput cache, ResourceLocation id, String kind, JsonElement json) {
        try {
            cache.writeIfNeeded(output.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"),
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected abstract void buildRecipes(RecipeOutput output);

    @Override
    public String getName() {
        return "Recipes";
    }

    protected static Criterion<?> has(ItemLike item) {
        return inventoryChanged(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
    }

    protected static Criterion<?> has(TagKey<Item> tag) {
        return inventoryChanged("#" + tag.location());
    }

    // minecraft:inventory_changed for one item id or "#tag"
    private static Criterion<?> inventoryChanged(String items) {
        return new Criterion<>("minecraft:inventory_changed", RecipeBuilder.parse("{'items':[{'items':'" + items + "'}]}"));
    }
}
