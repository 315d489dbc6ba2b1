/*
 * Portal that switches between the Boralances dimension and the Overworld, and otherwise keeps the
 * Nether portal block's behaviour.
 */
package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.portal.DimensionTransition;

public final class BoralancesPortalBlock extends NetherPortalBlock {
    public BoralancesPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        // Inside Boralances it leads to the Overworld; from any other dimension, including the
        // Nether, it leads to Boralances.
        ResourceKey<Level> target = level.dimension().equals(TalneLio.BORALANCES_DIMENSION)
                ? Level.OVERWORLD
                : TalneLio.BORALANCES_DIMENSION;
        ServerLevel destination = level.getServer().getLevel(target);
        // If the target level is not available, the transition stays in the current level with no
        // post-transition action.
        if (destination == null) {
            return new DimensionTransition(level, entity, DimensionTransition.DO_NOTHING);
        }
        // The transition names only the destination level and entity, and plays the portal sound
        // afterwards.
        return new DimensionTransition(destination, entity, DimensionTransition.PLAY_PORTAL_SOUND);
    }
}
