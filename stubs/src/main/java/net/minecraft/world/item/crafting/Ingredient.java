// Stand-in for Minecraft's Ingredient: items and item tags (no tag data here, so a tag holds no items).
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
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, Ingredient::encode);
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        buffer.writeVarInt(ingredient.getItems().length);
        for (ItemStack stack : ingredient.getItems()) ItemStack.STREAM_CODEC.encode(buffer, stack);
    }, buffer -> {
        List<Object> values = new ArrayList<>();
        for (int n = buffer.readVarInt(); n > 0; n--) values.add(ItemStack.STREAM_CODEC.decode(buffer).getItem());
        return new Ingredient(values);
    });
    private final List<Object> values; // each an Item or a TagKey<Item>

    private Ingredient(List<Object> values) { this.values = values; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).filter(i -> !new ItemStack(i).isEmpty()).<Object>map(i -> i).toList());
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }

    public ItemStack[] getItems() {
        return values.stream().filter(Item.class::isInstance).map(i -> new ItemStack((Item) i)).toArray(ItemStack[]::new);
    }

    public boolean test(ItemStack stack) {
        return stack != null && (isEmpty() ? stack.isEmpty() : values.stream().anyMatch(v -> v instanceof Item item && stack.is(item)));
    }

    public boolean isEmpty() { return values.isEmpty(); }
    public boolean equals(Object o) { return o instanceof Ingredient other && values.equals(other.values); }
    public int hashCode() { return values.hashCode(); }

    private static Ingredient decode(JsonElement json) {
        List<Object> values = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (o.has("item")) {
                ResourceLocation id = ResourceLocation.parse(Codec.STRING.decode(o.get("item")));
                values.add(BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new JsonParseException("Unknown item: " + id)));
            } else if (o.has("tag")) values.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(Codec.STRING.decode(o.get("tag")))));
            else throw new JsonParseException("Not an ingredient: " + e);
        }
        return new Ingredient(values);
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
