/*
 * Armor piece that uses the vanilla netherite armor material, so each slot's protection and
 * durability follow netherite.
 */
package com.talnelio;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

public final class AllthemodiumUnobtainiumArmorItem extends ArmorItem {
    public AllthemodiumUnobtainiumArmorItem(final Type type, final Properties properties) {
        super(ArmorMaterials.NETHERITE, type, properties);
    }
}
