/*
 * Each test starts a client-mode server, places a star block at POSITION and feeds energy through
 * the NeoForge block energy capability on several sides. state() bundles stored energy, cooldown
 * and the level's entity count, so one list covers charge, cooldown and drops.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Star block energy, drop, cooldown, save/load, client sync. */
class StarBlockTest {
    static final BlockPos POSITION = new BlockPos(3, 64, 5);
    /**
     * The block's capacity as these tests use it.
     */
    static final int FULL = 1_000_000_000;
    MinecraftServer server;
    Level level;
    TalneLioBlockEntity star;

    @BeforeEach
    void place() throws Exception {
        server = Host.start("client");
        level = server.overworld();
        level.setBlock(POSITION, TalneLio.BORALANCES_STAR_BLOCK.get().defaultBlockState(), 3);
        star = (TalneLioBlockEntity) level.getBlockEntity(POSITION);
    }

    int insert(Direction side, int energy) {
        // simulate is false, so the energy is stored; the return value is the amount accepted.
        return level.getCapability(Capabilities.EnergyStorage.BLOCK, POSITION, side).receiveEnergy(energy, false);
    }

    List<?> state(TalneLioBlockEntity entity) {
        return List.of(entity.getEnergyStored(), entity.getCooldown(), level.getAllEntities().size());
    }

    @Test
    void fullBlockDropsOneStar() {
        // The first 600,000,000 fit; of the second only 400,000,000 fit, because all sides fill
        // one store capped at FULL.
        assertEquals(List.of(600_000_000, 400_000_000), List.of(insert(Direction.UP, 600_000_000), insert(Direction.NORTH, 600_000_000)));
        Host.tick(server, 1);
        var drop = (ItemEntity) level.getAllEntities().get(0);
        // The star drops at the block's centre, 1.15 above its y of 64; energy resets to 0,
        // cooldown to 200, and the drop is the only entity.
        assertEquals(List.of(3.5, 65.15, 5.5, TalneLio.BORALANCES_STAR_BLOCK_ITEM.get(), List.of(0, 200, 1)),
                List.of(drop.getX(), drop.getY(), drop.getZ(), drop.getItem().getItem(), state(star)));
        // The client copy matches the server state, so the change is synced.
        assertEquals(state(star), state((TalneLioBlockEntity) server.getClientLevel(Level.OVERWORLD).getBlockEntity(POSITION)));
    }

    @Test
    void cooldownFullnessAndSaveLoad() {
        // A null side is accepted too.
        insert(null, FULL);
        Host.tick(server, 1);
        // During the cooldown the block still fills, capped at FULL; 199 ticks bring the cooldown
        // from 200 to 1 with no second drop.
        insert(Direction.DOWN, FULL + 5);
        Host.tick(server, 199);
        var tag = star.saveWithoutMetadata(null);
        var copy = new TalneLioBlockEntity(POSITION, null);
        copy.loadWithComponents(tag, null);
        assertEquals(List.of(FULL, 1, 1), state(copy));
        // The 200th tick ends the cooldown and drops a second star from the full charge, which
        // empties the store so FULL - 1 fits.
        Host.tick(server, 1);
        insert(Direction.EAST, FULL - 1);
        // The simulated 1 is reported but not stored; a negative amount is refused with 0.
        assertEquals(List.of(1, 0), List.of(star.receiveEnergy(1, true), star.receiveEnergy(-1, false)));
        Host.tick(server, 300);
        // One short of full, nothing drops even after the cooldown ends.
        assertEquals(List.of(FULL - 1, 0, 2), state(star));
        // Saved values out of range are clamped on load: FULL + 1 becomes FULL and -3 becomes 0.
        tag.putInt("Energy", FULL + 1);
        tag.putInt("Cooldown", -3);
        copy.loadWithComponents(tag, null);
        assertEquals(List.of(FULL, 0, 2), state(copy));
    }
}
