// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<ItemStack> items;

    private LootTable(List<ItemStack> items) { this.items = items; }

    public static LootTable load(ResourceKey<LootTable> key) {
        ResourceLocation id = key.location();
        String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
        List<ItemStack> items = new ArrayList<>();
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new LootTable(items);
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : json.getAsJsonArray("pools")) {
                for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = element.getAsJsonObject();
                    if (!"minecraft:item".equals(entry.get("type").getAsString())) {
                        continue;
                    }
                    Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(entry.get("name").getAsString()))
                            .orElseThrow(() -> new IllegalArgumentException("Unknown item in loot table " + id + ": " + entry.get("name")));
                    items.add(new ItemStack(item, count(entry)));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return new LootTable(items);
    }

    // A set_count function with a plain number sets the count; without one the entry gives a single item.
    private static int count(JsonObject entry) {
        if (entry.has("functions")) {
            for (JsonElement function : entry.getAsJsonArray("functions")) {
                JsonObject object = function.getAsJsonObject();
                if ("minecraft:set_count".equals(object.get("function").getAsString()) && object.get("count").isJsonPrimitive()) {
                    return object.get("count").getAsInt();
                }
            }
        }
        return 1;
    }

    public List<ItemStack> getRandomItems() {
        List<ItemStack> copies = new ArrayList<>();
        items.forEach(stack -> copies.add(stack.copy()));
        return copies;
    }
}
