/*
 * Runs data generation once into a temporary directory, then reads the written recipe and
 * advancement JSON back. assertJson loads one file, walks down the named members and compares the
 * result structurally with an expected JSON string. Gson's lenient parsing lets that string use
 * single quotes and unquoted keys.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import host.Launcher;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Data mode writes the recipes with their unlock advancements. */
class DataGenerationTest {
    /**
     * The path is resolved under data/talnelio/recipe/, so the leading ".." reaches
     * data/talnelio/advancement/recipes/misc/.
     */
    static final String ADVANCEMENTS = "../advancement/recipes/misc/";
    @TempDir
    static Path output;

    @BeforeAll
    static void generate() throws Exception {
        Launcher.runData(output);
    }

    /**
     * Every member except the last must name a JSON object; a missing member yields null, and the
     * next step then throws.
     */
    static void assertJson(String expected, String file, String... members) throws Exception {
        JsonElement element = JsonParser.parseString(Files.readString(output.resolve("data/talnelio/recipe/" + file + ".json")));
        for (String member : members) {
            element = element.getAsJsonObject().get(member);
        }
        assertEquals(JsonParser.parseString(expected), element);
    }

    @Test
    void writesTheRecipes() throws Exception {
        // Exactly twelve recipe files, the twelve names checked below.
        assertEquals(12, output.resolve("data/talnelio/recipe").toFile().list().length);
        for (String name : ("tech_core magic_core dim_core mythic_core aero_core star_crafting_table_raw star_crafting_table_tempering "
                + "star_crafting_table_upgrade ervanium boralium lovium boralances_igniter").split(" ")) {
            // Each recipe's unlock advancement rewards that one recipe and nothing else.
            assertJson("['talnelio:" + name + "']", ADVANCEMENTS + name, "rewards", "recipes");
        }
        assertJson("'talnelio:external/tech/iron_furnace'", "tech_core", "key", "A", "tag");
        assertJson("'talnelio:tech_core'", "tech_core", "result", "id");
        // The smelting step turns the raw table into the tempered one in 2400 ticks, for 16
        // experience.
        assertJson("{type:'minecraft:smelting',category:misc,cookingtime:2400,experience:16.0,ingredient:{item:'talnelio:raw_star_table'},"
                + "result:{count:1,id:'talnelio:tempered_star_table'}}", "star_crafting_table_tempering");
        assertJson("{type:'minecraft:smithing_transform',template:{item:'minecraft:netherite_upgrade_smithing_template'},"
                + "base:{item:'talnelio:tempered_star_table'},addition:{tag:'talnelio:external/allthemodium/unobtainium_allthemodium_alloy_block'},"
                + "result:{count:1,id:'talnelio:star_crafting_table'}}", "star_crafting_table_upgrade");
    }

    @Test
    void keysAndRowsAsCoded() throws Exception {
        assertJson("['ABA','CDC','EFE']", "mythic_core", "pattern");
        // All seven criteria sit in one inner list, so in the advancement format any one of them
        // unlocks the recipe.
        assertJson("[['has_a','has_b','has_c','has_d','has_e','has_f','has_the_recipe']]", ADVANCEMENTS + "mythic_core", "requirements");
        assertJson("[' B ','CAC']", "lovium", "pattern");
        assertJson("'talnelio:external/minecraft/flint'", "boralances_igniter", "key", "F", "tag");
    }
}
