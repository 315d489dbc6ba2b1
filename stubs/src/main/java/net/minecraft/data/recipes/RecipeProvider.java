// Stand-in for Minecraft's RecipeProvider.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    /**
     * The registries future is ignored; the game waits for it before building recipes.
     */
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

    /**
     * Saving two recipes under one id overwrites the files here, whereas the game throws on a
     * duplicate id.
     */
    public void run() { buildRecipes(new RecipeOutput(output.outputFolder())); }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion<?> has(ItemLike item) { return has(BuiltInRegistries.ITEM.getKey(item.asItem())); }

    protected static Criterion<?> has(TagKey<Item> tag) { return has("#" + tag.location()); }

    private static Criterion<?> has(Object items) {
        return new Criterion<>(parse("{'trigger':'minecraft:inventory_changed','conditions':{'items':[{'items':'" + items + "'}]}}"));
    }

    private static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }

    @SuppressWarnings("unchecked")
    static class Builder<B extends Builder<B>> {
        final JsonObject criteria = new JsonObject();
        JsonObject json;
        RecipeCategory category;

        B start(RecipeCategory category, String members) {
            this.category = category;
            json = parse("{" + members + "}");
            return (B) this;
        }

        static String result(ItemLike item) { return "{'count':1,'id':'" + BuiltInRegistries.ITEM.getKey(item.asItem()) + "'}"; }

        public B unlockedBy(String name, Criterion<?> criterion) {
            criteria.add(name, criterion.json());
            return (B) this;
        }

        public void save(RecipeOutput output, ResourceLocation id) {
            if (criteria.size() == 0) {
                throw new IllegalStateException("No way of obtaining recipe " + id);
            }
            criteria.add("has_the_recipe", parse("{'trigger':'minecraft:recipe_unlocked','conditions':{'recipe':'" + id + "'}}"));
            output.accept(id.getNamespace() + "/recipe/" + id.getPath(), json);
            output.accept(id.getNamespace() + "/advancement/recipes/" + category.getFolderName() + "/" + id.getPath(), parse("{'parent':'minecraft:recipes/root',"
                    + "'criteria':" + criteria + ",'requirements':[['" + String.join("','", criteria.keySet()) + "']],'rewards':{'recipes':['" + id + "']}}"));
        }
    }
}
