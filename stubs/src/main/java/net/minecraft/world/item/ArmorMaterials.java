// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public final class ArmorMaterials {
    public static final Holder<ArmorMaterial> NETHERITE = Holder.direct(Registry.register(BuiltInRegistries.ARMOR_MATERIAL,
            ResourceLocation.withDefaultNamespace("netherite"), new ArmorMaterial(
                    Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8,
                            ArmorItem.Type.HELMET, 3, ArmorItem.Type.BODY, 11),
                    15, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(Items.NETHERITE_INGOT),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.withDefaultNamespace("netherite"))), 3.0F, 0.1F)));
}
