// Stand-in for Minecraft's NetherPortalBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;

public class NetherPortalBlock extends Block {
    public NetherPortalBlock(Properties properties) { super(properties); }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        entity.setAsInsidePortal(this, pos);
    }

    /**
     * Always null here; the real block works out a destination.
     */
    public DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) { return null; }
}
