// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        // No sneaking or spectator checks here, unlike the game.
        InteractionResult result = level.getBlockState(hitResult.getBlockPos()).useWithoutItem(level, player, hitResult);
        return result.consumesAction() || stack.isEmpty() ? result : stack.useOn(new UseOnContext(player, hand, hitResult));
    }
}
