package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Lights a Boralances portal the way flint and steel lights fire: in the air space beyond the
 * clicked face, at the cost of one durability.
 */
public final class BoralancesIgniter extends Item {
    public BoralancesIgniter(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(final UseOnContext context) {
        final Level level = context.getLevel();
        final BlockPos target = context.getClickedPos().relative(context.getClickedFace());
        // Only air is replaced, so the igniter never overwrites a block.
        if (!level.getBlockState(target).isAir()) {
            return InteractionResult.FAIL;
        }
        final Player player = context.getPlayer();
        level.playSound(player, target, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, 0.8F + level.getRandom().nextFloat() * 0.4F);
        // Flag 11 updates neighbours and clients and skips re-rendering on the client.
        level.setBlock(target, TalneLio.BORALANCES_PORTAL.get().defaultBlockState(), 11);
        // Used without a player, as other mods may do, the igniter is not worn down.
        if (player != null) {
            context.getItemInHand().hurtAndBreak(1, player, LivingEntity.getSlotForHand(context.getHand()));
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
