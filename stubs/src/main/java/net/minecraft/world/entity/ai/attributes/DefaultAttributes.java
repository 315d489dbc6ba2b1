// Stand-in for Minecraft's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;

public final class DefaultAttributes {
    /** Vanilla types here; the host adds what EntityAttributeCreationEvent collects. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                    .add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.ATTACK_SPEED, 4.0).add(Attributes.ARMOR, 0.0)
                    .add(Attributes.KNOCKBACK_RESISTANCE, 0.0).build(),
            EntityType.WITHER_SKELETON, WitherSkeleton.createAttributes().build()));

    private DefaultAttributes() { }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes for entity type " + type);
        }
        return supplier;
    }
}
