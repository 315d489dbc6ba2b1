/*
 * Generates the mod's recipes as data. buildRecipes gives each shaped recipe as a grid pattern
 * plus symbol-to-tag-path pairs. saveCore and the ingredients helper turn those pairs into ordered
 * maps of tags, and saveShaped writes each map into one shaped recipe with an unlock criterion per
 * defined symbol. The output covers five cores, three materials, an igniter and a raw star table,
 * which is smelted into a tempered table and then smithed into the star crafting table.
 */
package com.talnelio;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Every ingredient is an item tag under talnelio:external/..., so items from other mods are
 * bound through tags rather than item ids.
 */
public final class BoralancesDataGenerators extends RecipeProvider {
    public BoralancesDataGenerators(final PackOutput packOutput, final CompletableFuture<HolderLookup.Provider> holderLookup) {
        super(packOutput, holderLookup);
    }

    @Override
    protected void buildRecipes(final RecipeOutput recipeOutput) {
        // Symbols pair by index with the tag paths, so the tags array needs at least as many
        // entries as symbols. Here each of the nine cells has its own symbol even where two cells
        // share a tag, as the two antimatter cells do.
        saveCore(recipeOutput, "tech_core", new String[]{"ABC", "DEF", "GHI"},
                new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I'},
                new String[]{"tech/iron_furnace", "tech/quantum_processor", "tech/enderium_ingot", "tech/chromatic_compound", "tech/antimatter", "tech/melodic_capacitor", "tech/nitro_crystal", "tech/singularity", "tech/antimatter"});
        saveCore(recipeOutput, "magic_core", new String[]{"ABC", "DEF", "GHI"},
                new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I'},
                new String[]{"magic/insanium_essence", "magic/archmage_spell_book", "magic/chaotic_core", "magic/true_core", "magic/dragon_comb", "magic/matrix", "magic/stellarite", "magic/insanium_essence", "magic/insanium_essence_augment"});
        saveCore(recipeOutput, "dim_core", new String[]{"ABC", "DEF", "GHI"},
                new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I'},
                new String[]{"dim/heart_of_the_deep", "dim/betterend_anvil", "dim/gravitite_ingot", "dim/resonarium", "dim/horn_of_the_immortal", "dim/alex_ascension", "dim/forgotten_ingot", "dim/starlight_ingot", "dim/heart_of_the_deep"});
        // Symbols repeat in this pattern, so six pairs cover nine cells: A fills both ends of the
        // top row, C both sides of the middle and E both ends of the bottom.
        saveCore(recipeOutput, "mythic_core", new String[]{"ABA", "CDC", "EFE"},
                new char[]{'A', 'B', 'C', 'D', 'E', 'F'},
                new String[]{"mythic/mowzie_axe", "mythic/mowzie_helm", "mythic/chaos_scythe", "mythic/neptunium_ingot", "mythic/apotheosis_fabric", "mythic/enderite_ingot"});
        // A fills the four corners, so five pairs cover the grid.
        saveCore(recipeOutput, "aero_core", new String[]{"ABA", "CDC", "AEA"},
                new char[]{'A', 'B', 'C', 'D', 'E'},
                new String[]{"aero/unobtainium_ingot", "aero/creative_jetpack", "aero/paraglider_statuette", "aero/pylon", "aero/octadic_capacitor"});

        // Cores are referenced here by tag path, e.g. talnelio:external/tech_core, not by
        // the core items the recipes above produce.
        saveShaped(recipeOutput, "star_crafting_table_raw", TalneLio.RAW_STAR_TABLE, new String[]{"TMD", "YAV", "EBL"}, ingredients(
                'T', "tech_core", 'M', "magic_core", 'D', "dim_core",
                'Y', "mythic_core", 'A', "aero_core", 'V', "allthemodium/unobtainium_allthemodium_alloy_block",
                'E', "ervanium", 'B', "boralium", 'L', "lovium"));
        // The raw table smelts in 2400 ticks, two minutes at 20 ticks a second, and gives 16
        // experience.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(TalneLio.RAW_STAR_TABLE), RecipeCategory.MISC, TalneLio.TEMPERED_STAR_TABLE, 16.0F, 2400)
                .unlockedBy("has_raw_star_table", has(TalneLio.RAW_STAR_TABLE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("talnelio", "star_crafting_table_tempering"));
        // Takes the netherite upgrade template, then the tempered table as base, then any item in
        // the alloy-block tag as addition. Holding the template is what unlocks the recipe.
        SmithingTransformRecipeBuilder.smithing(Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), Ingredient.of(TalneLio.TEMPERED_STAR_TABLE),
                        Ingredient.of(externalTag("allthemodium/unobtainium_allthemodium_alloy_block")), RecipeCategory.MISC, TalneLio.STAR_CRAFTING_TABLE_ITEM.get())
                .unlocks("has_netherite_upgrade_template", has(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("talnelio", "star_crafting_table_upgrade"));

        // Cross shape: the allthemodium alloy block in the centre, vibranium alloy blocks at the
        // sides, one core above and one below; the spaces are empty cells.
        saveShaped(recipeOutput, "ervanium", TalneLio.ERVANIUM, new String[]{" B ", "CAC", " D "}, ingredients(
                'A', "allthemodium/unobtainium_allthemodium_alloy_block", 'B', "tech_core",
                'C', "allthemodium/unobtainium_vibranium_alloy_block", 'D', "aero_core"));
        saveShaped(recipeOutput, "boralium", TalneLio.BORALIUM, new String[]{" B ", "CAC", " D "}, ingredients(
                'A', "allthemodium/unobtainium_allthemodium_alloy_block", 'B', "magic_core",
                'C', "allthemodium/unobtainium_vibranium_alloy_block", 'D', "mythic_core"));
        // Only two rows, so this is a 3 by 2 shape with no bottom cell.
        saveShaped(recipeOutput, "lovium", TalneLio.LOVIUM, new String[]{" B ", "CAC"}, ingredients(
                'A', "allthemodium/unobtainium_allthemodium_alloy_block", 'B', "dim_core",
                'C', "allthemodium/unobtainium_vibranium_alloy_block"));
        // Flint is matched through the mod's external tag, not the vanilla flint item, so only
        // items listed in that tag are accepted.
        saveShaped(recipeOutput, "boralances_igniter", TalneLio.BORALANCES_IGNITER, new String[]{"VCV", "CFC", "VCV"}, ingredients(
                'V', "allthemodium/unobtainium_allthemodium_alloy_block", 'C', "magic/chaotic_core", 'F', "minecraft/flint"));
    }

    /**
     * The name serves both as the recipe id and as the key for the result core, so an unknown name
     * throws from itemForCore before anything is saved.
     */
    private void saveCore(final RecipeOutput recipeOutput, final String name, final String[] pattern,
                          final char[] symbols, final String[] tags) {
        // The LinkedHashMap keeps symbols in the order given, so definitions and criteria are
        // added in that same order on each run.
        final Map<Character, TagKey<Item>> ingredients = new LinkedHashMap<>();
        for (int i = 0; i < symbols.length; i++) {
            ingredients.put(symbols[i], externalTag(tags[i]));
        }
        saveShaped(recipeOutput, name, itemForCore(name), pattern, ingredients);
    }

    private ItemLike itemForCore(final String name) {
        return switch (name) {
            case "tech_core" -> TalneLio.TECH_CORE;
            case "magic_core" -> TalneLio.MAGIC_CORE;
            case "dim_core" -> TalneLio.DIM_CORE;
            case "mythic_core" -> TalneLio.MYTHIC_CORE;
            case "aero_core" -> TalneLio.AERO_CORE;
            default -> throw new IllegalArgumentException("Unknown core: " + name);
        };
    }

    private void saveShaped(final RecipeOutput recipeOutput, final String name, final ItemLike result,
                            final String[] pattern, final Map<Character, TagKey<Item>> ingredients) {
        final ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.MISC, result);
        for (final String row : pattern) {
            builder.pattern(row);
        }
        for (final Map.Entry<Character, TagKey<Item>> ingredient : ingredients.entrySet()) {
            // Tags whose path ends in "/empty" are skipped entirely
            if (ingredient.getValue().location().getPath().endsWith("/empty")) {
                continue;
            }
            builder.define(ingredient.getKey(), ingredient.getValue());
            // Each defined symbol adds its own criterion named from the lowercase symbol; for
            // example 'T' gives has_t, tied to the tech_core tag.
            builder.unlockedBy("has_" + Character.toLowerCase(ingredient.getKey()), has(ingredient.getValue()));
        }
        // The recipe id is talnelio:<name>, e.g. talnelio:ervanium.
        builder.save(recipeOutput, ResourceLocation.fromNamespaceAndPath("talnelio", name));
    }

    /**
     * Takes alternating symbol and tag-path arguments, so ('B', "tech_core") maps B to
     * talnelio:external/tech_core. An odd argument count throws, since values.length & 1 is 1 for
     * odd lengths, as with 5.
     */
    private static Map<Character, TagKey<Item>> ingredients(final Object... values) {
        if ((values.length & 1) != 0) {
            throw new IllegalArgumentException("Ingredient pairs must contain a symbol and a tag path");
        }
        final Map<Character, TagKey<Item>> ingredients = new LinkedHashMap<>();
        for (int i = 0; i < values.length; i += 2) {
            final Object symbol = values[i];
            // A symbol that is not a Character uses the first character of its string form. A
            // repeated symbol replaces the earlier tag but keeps its first place in the map.
            ingredients.put(symbol instanceof Character character ? character : symbol.toString().charAt(0), externalTag(values[i + 1].toString()));
        }
        return ingredients;
    }

    private static TagKey<Item> externalTag(final String path) {
        // For example, "minecraft/flint" becomes talnelio:external/minecraft/flint.
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("talnelio", "external/" + path));
    }
}
