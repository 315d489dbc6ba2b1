// Stand-in for Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    public static final Codec<CraftingBookCategory> CODEC = json -> {
        String name = Codec.STRING.decode(json);
        for (CraftingBookCategory category : values()) {
            if (category.name().toLowerCase(Locale.ROOT).equals(name)) {
                return category;
            }
        }
        throw new JsonParseException("Unknown crafting book category: " + name);
    };
    /**
     * An id outside the enum throws here, unlike Minecraft, which maps it to BUILDING.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CraftingBookCategory> STREAM_CODEC =
            StreamCodec.of((buffer, category) -> buffer.writeVarInt(category.ordinal()), buffer -> values()[buffer.readVarInt()]);
}
