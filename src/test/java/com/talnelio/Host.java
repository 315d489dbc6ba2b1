/*
 * Test helpers built on the host launcher. They start a server in a given mode, with or without a
 * data pack, and add a player at a position. They right-click a block with a stack placed in the
 * player's selected hotbar slot, and advance the server a given number of ticks.
 */
package com.talnelio;

import java.nio.file.Path;

import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Loads the mod through the host's launcher as the game would, and acts in its world as a player would.
 */
final class Host {
    private Host() {
    }

    static MinecraftServer start(String mode) throws Exception {
        // Passes null, meaning no extra data pack.
        return Launcher.start(mode, null);
    }

    static MinecraftServer start(String mode, Path dataPack) throws Exception {
        return Launcher.start(mode, dataPack);
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    static InteractionResult rightClick(ServerPlayer player, ItemStack held, BlockPos pos, Direction face) {
        // The test's own stack object goes into the selected slot, so the caller can read its
        // count or damage after the click.
        player.getInventory().items.set(player.getInventory().selected, held);
        // The hit is at the block's centre; OverlordTest passes a null face.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        return player.gameMode.useItemOn(player, player.level(), held, InteractionHand.MAIN_HAND, hit);
    }

    static void tick(MinecraftServer server, int ticks) {
        // A count of zero or less runs no tick.
        for (int tick = 0; tick < ticks; tick++) {
            server.tick();
        }
    }
}
