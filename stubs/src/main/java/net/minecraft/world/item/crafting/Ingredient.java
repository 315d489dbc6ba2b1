// Stand-in for Minecraft's Ingredient: items and item tags (tags hold no items here).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = Codec.of(json -> new Ingredient((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)).stream().map(element -> {
        JsonObject value = element.getAsJsonObject();
        if (!value.has("item")) {
            return TagKey.create(Registries.ITEM, ResourceLocation.parse(Codec.STRING.fieldOf("tag").decode(value)));
        }
        ResourceLocation id = ResourceLocation.parse(Codec.STRING.decode(value.get("item")));
        return BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown item: " + id));
    }).toList()), ingredient -> {
        List<String> entries = ingredient.values.stream().map(value -> value instanceof TagKey<?> tag
                ? "{'tag':'" + tag.location() + "'}" : "{'item':'" + BuiltInRegistries.ITEM.getKey((Item) value) + "'}").toList();
        return JsonParser.parseString(entries.size() == 1 ? entries.get(0) : entries.toString());
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        // Tag entries are dropped; Minecraft sends the items a tag resolves to.
        List<?> items = ingredient.values.stream().filter(Item.class::isInstance).toList();
        buffer.writeVarInt(items.size());
        items.forEach(item -> ItemStack.STREAM_CODEC.encode(buffer, new ItemStack((Item) item)));
    }, buffer -> new Ingredient(IntStream.range(0, buffer.readVarInt()).mapToObj(index -> ItemStack.STREAM_CODEC.decode(buffer).getItem()).toList()));
    private final List<?> values;

    private Ingredient(List<?> values) { this.values = values; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(List.of(items).stream().map(ItemLike::asItem).filter(item -> !new ItemStack(item).isEmpty()).toList());
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }

    public boolean test(ItemStack stack) {
        return values.isEmpty() ? stack.isEmpty() : values.stream().anyMatch(value -> value instanceof Item item && stack.is(item));
    }

    @Override
    public boolean equals(Object object) { return object instanceof Ingredient other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
