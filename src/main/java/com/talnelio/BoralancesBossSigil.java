package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Used on a boss altar, the sigil summons the Boralances Overlord and is used up.
 */
public final class BoralancesBossSigil extends Item {
    public BoralancesBossSigil(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(final UseOnContext context) {
        final Level level = context.getLevel();
        final BlockPos pos = context.getClickedPos();
        // Any block other than the altar leaves the use to other handlers.
        if (!level.getBlockState(pos).is(TalneLio.BOSS_ALTAR.get())) {
            return InteractionResult.PASS;
        }
        // activate has already told the player why a refusal happened.
        if (!BoralancesBossAltarBlock.activate(level, pos, context.getPlayer())) {
            return InteractionResult.FAIL;
        }
        if (!level.isClientSide()) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
