// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) { }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) { }

    /**
     * Every setter ignores its argument and returns itself, and the constructor drops the
     * properties, so none of these settings take effect here.
     */
    public static class Properties {
        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }

        public Properties mapColor(MapColor mapColor) { return this; }

        public Properties strength(float destroyTime, float explosionResistance) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties requiresCorrectToolForDrops() { return this; }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }

        public Properties sound(SoundType soundType) { return this; }

        public Properties noCollission() { return this; }

        public Properties noOcclusion() { return this; }
    }
}
