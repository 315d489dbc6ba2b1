// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void load(ResourceLocation id, JsonObject json) {
        try {
            ResourceLocation type = ResourceLocation.parse(Codec.STRING.fieldOf("type").decode(json));
            add(new RecipeHolder<>(id, BuiltInRegistries.RECIPE_SERIALIZER.getOptional(type)
                    .orElseThrow(() -> new IllegalArgumentException("Unknown type " + type)).codec().decode(json)));
        } catch (RuntimeException exception) {
            LogUtils.getLogger().error("Skipping recipe {}: {}", id, exception.toString());
        }
    }

    /**
     * Duplicate ids all stay; Minecraft keys recipes by id.
     */
    public void add(RecipeHolder<?> recipe) { recipes.add(recipe); }

    public Collection<RecipeHolder<?>> getRecipes() { return recipes; }

    @SuppressWarnings("unchecked")
    public static <I extends RecipeInput, T extends Recipe<I>> CachedCheck<I, T> createCheck(RecipeType<T> type) {
        // Scans all recipes on every call; Minecraft's check remembers the last match and tries it
        // first.
        return (input, level) -> level.getRecipeManager().getRecipes().stream().map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().getType() == type && holder.value().matches(input, level)).findFirst();
    }

    public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
        Optional<RecipeHolder<T>> getRecipeFor(I input, Level level);
    }
}
