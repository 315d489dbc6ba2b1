package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The star crafting table. Right-clicking it opens the 7x7 crafting menu.
 */
public final class TalneLioTableBlock extends Block {
    public TalneLioTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos position, Player player, BlockHitResult hitResult) {
        // The menu opens on the server only; the client builds its copy from the menu type.
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, opener) -> new TalneLioTableMenu(containerId, inventory, ContainerLevelAccess.create(level, position)),
                    getName()
            ));
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
