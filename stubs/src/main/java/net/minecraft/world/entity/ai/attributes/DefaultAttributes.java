// Stand-in for Minecraft's DefaultAttributes: vanilla types here; the host adds what EntityAttributeCreationEvent collects.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).build(),
            EntityType.WITHER_SKELETON, AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).build()));
}
