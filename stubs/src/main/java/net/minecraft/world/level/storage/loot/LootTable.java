// Stand-in for Minecraft's LootTable: read from data/<ns>/loot_table/<path>.json; each item entry drops once, with its count.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<ItemStack> items = new ArrayList<>();

    public static LootTable load(ResourceKey<LootTable> key) {
        ResourceLocation id = key.location();
        LootTable table = new LootTable();
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json")) {
            if (in == null) {
                return table;
            }
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("pools")) {
                for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = element.getAsJsonObject();
                    int count = 1;
                    // Only minecraft:set_count with a plain integer count is applied, and other
                    // functions are skipped, while the real table also rolls ranges, weights and
                    // conditions.
                    for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : List.<JsonElement>of()) {
                        if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) {
                            count = function.getAsJsonObject().get("count").getAsInt();
                        }
                    }
                    table.items.add(new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(entry.get("name").getAsString())).orElseThrow(), count));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return table;
    }

    public List<ItemStack> getRandomItems() { return items.stream().map(ItemStack::copy).toList(); }
}
