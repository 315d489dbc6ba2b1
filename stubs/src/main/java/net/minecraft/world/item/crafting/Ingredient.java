// Stand-in for Minecraft's Ingredient: items and item tags (tags hold no items here).
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, Ingredient::encode);
    // Only the items travel.
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        List<?> items = ingredient.values.stream().filter(Item.class::isInstance).toList();
        buffer.writeVarInt(items.size());
        items.forEach(item -> ItemStack.STREAM_CODEC.encode(buffer, new ItemStack((Item) item)));
    }, buffer -> {
        List<Item> items = new ArrayList<>();
        for (int n = buffer.readVarInt(); n > 0; n--) items.add(ItemStack.STREAM_CODEC.decode(buffer).getItem());
        return new Ingredient(items);
    });
    private final List<?> values; // each an Item or a TagKey<Item>

    private Ingredient(List<?> values) { this.values = values; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).filter(i -> !new ItemStack(i).isEmpty()).toList());
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }

    public boolean test(ItemStack stack) {
        return values.isEmpty() ? stack.isEmpty() : values.stream().anyMatch(v -> v instanceof Item item && stack.is(item));
    }

    public boolean equals(Object o) { return o instanceof Ingredient other && values.equals(other.values); }
    public int hashCode() { return values.hashCode(); }

    private static Ingredient decode(JsonElement json) {
        return new Ingredient((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)).stream().map(e -> {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (o.has("item")) {
                ResourceLocation id = ResourceLocation.parse(Codec.STRING.decode(o.get("item")));
                return BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new JsonParseException("Unknown item: " + id));
            }
            if (o.has("tag")) return TagKey.create(Registries.ITEM, ResourceLocation.parse(Codec.STRING.decode(o.get("tag"))));
            throw new JsonParseException("Not an ingredient: " + e);
        }).toList());
    }

    private static JsonElement encode(Ingredient ingredient) {
        JsonArray array = new JsonArray();
        for (Object v : ingredient.values) {
            JsonObject o = new JsonObject();
            if (v instanceof TagKey<?> tag) o.addProperty("tag", tag.location().toString());
            else o.addProperty("item", BuiltInRegistries.ITEM.getKey((Item) v).toString());
            array.add(o);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
