// Stand-in for Minecraft's RecipeManager: recipes by id.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public void load(ResourceLocation id, JsonObject json) {
        try {
            String type = Codec.STRING.fieldOf("type").decode(json);
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
            if (serializer == null) LOGGER.warn("Skipping recipe {}: unknown type {}", id, type);
            else add(new RecipeHolder<>(id, serializer.codec().decode(json)));
        } catch (RuntimeException e) {
            LOGGER.error("Skipping recipe {}: {}", id, e.toString());
        }
    }

    public void add(RecipeHolder<?> recipe) { recipes.put(recipe.id(), recipe); }
    public Collection<RecipeHolder<?>> getRecipes() { return recipes.values(); }

    @SuppressWarnings("unchecked")
    public static <I extends RecipeInput, T extends Recipe<I>> CachedCheck<I, T> createCheck(RecipeType<T> type) {
        return (input, level) -> level.getRecipeManager().getRecipes().stream().map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().getType() == type && holder.value().matches(input, level)).findFirst();
    }

    public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
        Optional<RecipeHolder<T>> getRecipeFor(I input, Level level);
    }
}
