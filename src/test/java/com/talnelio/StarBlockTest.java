package com.talnelio;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 3: star block energy, drop, cooldown, save/load, client sync. */
class StarBlockTest {
    static final BlockPos P = new BlockPos(3, 64, 5);
    static final int C = 1_000_000_000;
    MinecraftServer s;
    Level w;
    TalneLioBlockEntity b;

    @BeforeEach
    void place() throws Exception {
        s = Host.start("client");
        w = s.overworld();
        w.setBlock(P, TalneLio.BORALANCES_STAR_BLOCK.get().defaultBlockState(), 3);
        b = (TalneLioBlockEntity) w.getBlockEntity(P);
    }

    int in(Direction d, int e) {
        return w.getCapability(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.BLOCK, P, d).receiveEnergy(e, false);
    }

    List<?> st(TalneLioBlockEntity e) {
        return List.of(e.getEnergyStored(), e.getCooldown(), w.getAllEntities().size());
    }

    @Test
    void fullBlockDropsOneStar() {
        int h = 600_000_000;
        assertEquals(List.of(h, C - h), List.of(in(UP, h), in(NORTH, h)));
        Host.tick(s, 1);
        var d = (ItemEntity) w.getAllEntities().get(0);
        assertEquals(List.of(new Vec3(3.5, 65.15, 5.5), TalneLio.BORALANCES_STAR_BLOCK_ITEM.get()), List.of(d.position(), d.getItem().getItem()));
        assertEquals(List.of(0, 200, 1), st(b));
        assertEquals(st(b), st((TalneLioBlockEntity) s.getClientLevel(Level.OVERWORLD).getBlockEntity(P)));
    }

    @Test
    void cooldownFullnessAndSaveLoad() {
        in(null, C);
        Host.tick(s, 1);
        assertEquals(C, in(DOWN, C + 5));
        Host.tick(s, 199);
        var t = b.saveWithoutMetadata(null);
        var c = new TalneLioBlockEntity(P, null);
        c.loadWithComponents(t, null);
        assertEquals(List.of(C, 1, 1), st(c));
        Host.tick(s, 1);
        in(EAST, C - 1);
        assertEquals(List.of(1, 0), List.of(b.receiveEnergy(1, true), b.receiveEnergy(-1, false)));
        Host.tick(s, 300);
        assertEquals(List.of(C - 1, 0, 2), st(b));
        t.putInt("Energy", C + 1);
        t.putInt("Cooldown", -3);
        c.loadWithComponents(t, null);
        assertEquals(List.of(C, 0, 2), st(c));
    }
}
