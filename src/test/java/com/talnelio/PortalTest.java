/*
 * Each test gets a new server from the field initializers. The first lights a portal with the
 * igniter on top of stone, then checks the durability cost, the trip to Boralances at the same
 * coordinates and the return through a portal there. The second checks that the igniter fails on
 * an occupied space, that a nether portal also leads to Boralances, and that a server without
 * Boralances neither moves the player nor plays a sound.
 */
package com.talnelio;

import static net.minecraft.core.Direction.UP;
import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.level.block.Blocks.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The igniter's portal carries entities to Boralances and back. */
class PortalTest {
    /**
     * The player from placeWithPlayer stands at the centre of ABOVE, inside the portal block.
     */
    static final BlockPos GROUND = new BlockPos(3, 60, 5), ABOVE = GROUND.above();
    MinecraftServer server = Host.start("server");
    ServerLevel boralances = server.getLevel(TalneLio.BORALANCES_DIMENSION);
    ItemStack igniter = new ItemStack(TalneLio.BORALANCES_IGNITER.get());
    Block portal = TalneLio.BORALANCES_PORTAL.get();

    /**
     * Java lets field initializers throw a checked exception only if every constructor declares
     * it, and Host.start throws Exception.
     */
    PortalTest() throws Exception {
    }

    static ServerPlayer placeWithPlayer(ServerLevel level, BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        return Host.player(level, 3.5, 61, 5.5);
    }

    @Test
    void portalToBoralancesAndBack() {
        var player = placeWithPlayer(server.overworld(), GROUND, STONE);
        assertTrue(Host.rightClick(player, igniter, GROUND, UP).consumesAction());
        assertSame(portal, server.overworld().getBlockState(ABOVE).getBlock());
        // One use costs one durability.
        assertEquals(1, igniter.getDamageValue());
        server.tick();
        assertSame(boralances, player.level());
        // The player keeps the same coordinates in the target level.
        assertEquals(new Vec3(3.5, 61, 5.5), player.position());
        boralances.setBlock(ABOVE, portal.defaultBlockState(), 3);
        server.tick();
        assertSame(server.overworld(), player.level());
    }

    @Test
    void blockedIgniterNetherAndMissingLevel() {
        var nether = server.createLevel(Level.NETHER, false);
        var player = placeWithPlayer(nether, ABOVE, STONE);
        // ABOVE holds stone, so the target is not air: FAIL, with the block and durability
        // unchanged.
        assertEquals(FAIL, Host.rightClick(player, igniter, GROUND, UP));
        assertSame(STONE, nether.getBlockState(ABOVE).getBlock());
        assertEquals(0, igniter.getDamageValue());
        nether.setBlock(ABOVE, portal.defaultBlockState(), 3);
        server.tick();
        assertSame(boralances, player.level());
        // This fresh server has no Boralances level, so the portal must leave the player where
        // they are.
        nether = new MinecraftServer(0).createLevel(Level.NETHER, false); // no Boralances
        player = placeWithPlayer(nether, ABOVE, portal);
        nether.tick();
        assertSame(nether, player.level());
        assertTrue(nether.playedSounds.isEmpty());
    }
}
