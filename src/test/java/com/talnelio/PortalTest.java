package com.talnelio;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 7: the igniter's portal carries entities to Boralances and back. */
class PortalTest {
    static final BlockPos G = new BlockPos(3, 60, 5), U = G.above();
    MinecraftServer s;
    ItemStack ig;
    Block portal;

    @BeforeEach
    void start() throws Exception {
        s = Host.start("server");
        ig = new ItemStack(TalneLio.BORALANCES_IGNITER.get());
        portal = TalneLio.BORALANCES_PORTAL.get();
    }

    static ServerPlayer at(ServerLevel l, BlockPos p, Block b) {
        l.setBlock(p, b.defaultBlockState(), 3);
        return Host.player(l, 3.5, 61, 5.5);
    }

    @Test
    void portalToBoralancesAndBack() {
        ServerLevel o = s.overworld(), b = s.getLevel(TalneLio.BORALANCES_DIMENSION);
        ServerPlayer p = at(o, G, Blocks.STONE);
        assertTrue(Host.rightClick(p, ig, G, Direction.UP).consumesAction());
        assertSame(portal, o.getBlockState(U).getBlock());
        assertEquals(1, ig.getDamageValue());
        s.tick();
        assertSame(b, p.level());
        assertEquals(new Vec3(3.5, 61, 5.5), p.position());
        b.setBlock(G, o.getBlockState(G), 3);
        Host.rightClick(p, ig, G, Direction.UP);
        s.tick();
        assertSame(o, p.level());
    }

    @Test
    void blockedIgniterNetherAndMissingLevel() {
        ServerLevel n = s.createLevel(Level.NETHER, false);
        ServerPlayer p = at(n, U, Blocks.STONE);
        assertEquals(InteractionResult.FAIL, Host.rightClick(p, ig, G, Direction.UP));
        assertSame(Blocks.STONE, n.getBlockState(U).getBlock());
        assertEquals(0, ig.getDamageValue());
        n.setBlock(U, portal.defaultBlockState(), 3);
        s.tick();
        assertSame(s.getLevel(TalneLio.BORALANCES_DIMENSION), p.level());
        ServerLevel l = new MinecraftServer(0).createLevel(Level.NETHER, false);
        p = at(l, U, portal);
        l.tick();
        assertSame(l, p.level());
        assertTrue(l.playedSounds.isEmpty());
    }
}
