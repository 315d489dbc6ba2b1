/*
 * Defines a shaped crafting recipe for an exact 7 by 7 grid, with no shifting or mirroring. Each
 * pattern character must match the item at the same cell, and a space requires an empty cell. The
 * constructor validates the pattern size and key symbols and builds a flat ingredient list in
 * reading order. The nested serializer decodes data through a codec with pattern, key, result and
 * optional category, group and notification fields, and also defines a packet format. Both paths
 * end in the constructor, so its checks apply to loaded and received recipes alike.
 */
package com.talnelio;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class TalneLioTableRecipe implements CraftingRecipe {
    public static final int GRID_WIDTH = 7;
    public static final int GRID_HEIGHT = 7;

    /**
     * Seven strings of seven characters, top row first.
     */
    private final List<String> pattern;
    /**
     * Keys are stored as chars, while the codec and packet layers carry strings. Conversion
     * happens in the constructor and in stringKey.
     */
    private final Map<Character, Ingredient> key;
    private final ItemStack result;
    private final CraftingBookCategory category;
    private final String group;
    private final boolean showNotification;
    /**
     * One entry per non-space cell, left to right and top to bottom. The length is the number of
     * filled cells rather than 49.
     */
    private final NonNullList<Ingredient> ingredients;

    public TalneLioTableRecipe(
            List<String> pattern,
            Map<String, Ingredient> rawKey,
            ItemStack result,
            CraftingBookCategory category,
            String group,
            boolean showNotification
    ) {
        // Any other size throws, so a 3 by 3 pattern is rejected.
        if (pattern.size() != GRID_HEIGHT || pattern.stream().anyMatch(row -> row.length() != GRID_WIDTH)) {
            throw new IllegalArgumentException("Star Table recipes must use exactly seven rows of seven columns");
        }
        this.pattern = List.copyOf(pattern);
        this.key = new LinkedHashMap<>();
        rawKey.forEach((symbol, ingredient) -> {
            // The pattern is read one character per cell and a space means an empty cell, so
            // multi-character or space symbols could never be matched.
            if (symbol.length() != 1 || symbol.charAt(0) == ' ') {
                throw new IllegalArgumentException("Star Table recipe symbols must be single non-space characters");
            }
            this.key.put(symbol.charAt(0), ingredient);
        });
        // Copied so that later changes to the caller's stack do not alter the recipe.
        this.result = result.copy();
        this.category = category;
        this.group = group;
        this.showNotification = showNotification;
        this.ingredients = NonNullList.create();
        for (String row : this.pattern) {
            for (int column = 0; column < row.length(); ++column) {
                char symbol = row.charAt(column);
                if (symbol == ' ') {
                    continue;
                }
                // Every non-space symbol must have a key entry. Key entries that the pattern never
                // uses are accepted.
                Ingredient ingredient = this.key.get(symbol);
                if (ingredient == null) {
                    throw new IllegalArgumentException("Missing Star Table ingredient for symbol " + symbol);
                }
                ingredients.add(ingredient);
            }
        }
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Only a full 7 by 7 input can match, so smaller crafting inputs never do.
        if (input.width() != GRID_WIDTH || input.height() != GRID_HEIGHT) {
            return false;
        }

        for (int row = 0; row < GRID_HEIGHT; ++row) {
            String patternRow = pattern.get(row);
            for (int column = 0; column < GRID_WIDTH; ++column) {
                // getItem takes the column first, and the same column indexes into the pattern row
                // string.
                ItemStack stack = input.getItem(column, row);
                char symbol = patternRow.charAt(column);
                if (symbol == ' ') {
                    if (!stack.isEmpty()) {
                        return false;
                    }
                } else {
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null || !ingredient.test(stack)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // A fresh copy per craft, so the stored result is never handed out to be changed.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Reports craftable only in grids of at least 7 by 7, so ordinary 2 by 2 and 3 by 3 grids
        // are excluded.
        return width >= GRID_WIDTH && height >= GRID_HEIGHT;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself, not a copy, so callers must not modify it.
        return result;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return TalneLio.STAR_TABLE_RECIPE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return TalneLio.STAR_TABLE_RECIPE_TYPE.get();
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public boolean showNotification() {
        return showNotification;
    }

    @Override
    public boolean isSpecial() {
        // Being special keeps the recipe out of the recipe book.
        return true;
    }

    @Override
    public ItemStack getToastSymbol() {
        return TalneLio.STAR_CRAFTING_TABLE_ITEM.get().getDefaultInstance();
    }

    public static final class Serializer implements RecipeSerializer<TalneLioTableRecipe> {
        private static final Codec<Map<String, Ingredient>> KEY_CODEC =
                Codec.unboundedMap(Codec.STRING, Ingredient.CODEC);

        /**
         * An omitted category defaults to MISC, group to an empty string and show_notification to
         * true. The simple item codec reads the result as one item, without count or components.
         */
        private static final MapCodec<TalneLioTableRecipe> CODEC =
                RecordCodecBuilder.mapCodec(instance -> instance.group(
                        Codec.STRING.listOf().fieldOf("pattern").forGetter(recipe -> recipe.pattern),
                        KEY_CODEC.fieldOf("key").forGetter(Serializer::stringKey),
                        ItemStack.SIMPLE_ITEM_CODEC.fieldOf("result").forGetter(recipe -> recipe.result),
                        CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(recipe -> recipe.category),
                        Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                        Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(recipe -> recipe.showNotification)
                ).apply(instance, TalneLioTableRecipe::new));

        @Override
        public MapCodec<TalneLioTableRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, TalneLioTableRecipe> streamCodec() {
            // Packet order: pattern count and rows, key count and symbol–ingredient pairs, result,
            // category, group, then the flag. fromNetwork must read in this exact order.
            return StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);
        }

        private static Map<String, Ingredient> stringKey(TalneLioTableRecipe recipe) {
            Map<String, Ingredient> values = new LinkedHashMap<>();
            // Turns the char keys back into one-character strings, so encoding round-trips through
            // the codec.
            recipe.key.forEach((symbol, ingredient) -> values.put(String.valueOf(symbol), ingredient));
            return values;
        }

        private static void toNetwork(RegistryFriendlyByteBuf buffer, TalneLioTableRecipe recipe) {
            buffer.writeVarInt(recipe.pattern.size());
            recipe.pattern.forEach(buffer::writeUtf);
            buffer.writeVarInt(recipe.key.size());
            recipe.key.forEach((symbol, ingredient) -> {
                // writeChar stores the symbol as two bytes, and readChar in fromNetwork reverses
                // it.
                buffer.writeChar(symbol);
                Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
            });
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
            CraftingBookCategory.STREAM_CODEC.encode(buffer, recipe.category);
            buffer.writeUtf(recipe.group);
            buffer.writeBoolean(recipe.showNotification);
        }

        private static TalneLioTableRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
            List<String> pattern = IntStream.range(0, buffer.readVarInt())
                    .mapToObj(ignored -> buffer.readUtf())
                    .toList();
            int keyCount = buffer.readVarInt();
            Map<String, Ingredient> key = new LinkedHashMap<>();
            for (int index = 0; index < keyCount; ++index) {
                // Each char becomes a one-character string again, which passes the constructor's
                // symbol check.
                key.put(String.valueOf(buffer.readChar()), Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
            }
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            CraftingBookCategory category = CraftingBookCategory.STREAM_CODEC.decode(buffer);
            String group = buffer.readUtf();
            boolean showNotification = buffer.readBoolean();
            return new TalneLioTableRecipe(pattern, key, result, category, group, showNotification);
        }
    }
}
