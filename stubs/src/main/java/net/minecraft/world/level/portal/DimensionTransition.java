// Stand-in for Minecraft's DimensionTransition.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot,
                                  PostDimensionTransition postDimensionTransition) {
    public static final PostDimensionTransition DO_NOTHING = entity -> { };
    public static final PostDimensionTransition PLAY_PORTAL_SOUND = entity ->
            entity.level().playSound(null, entity.blockPosition(), SoundEvents.PORTAL_TRAVEL, SoundSource.PLAYERS, 0.25F, 1.0F);

    public DimensionTransition(ServerLevel newLevel, Entity entity, PostDimensionTransition postDimensionTransition) {
        // Keeps the entity's position and motion; the real one uses the target level's spawn, at
        // rest.
        this(newLevel, entity.position(), entity.getDeltaMovement(), 0.0F, 0.0F, postDimensionTransition);
    }

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);
    }
}
