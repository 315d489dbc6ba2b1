/*
 * Checks that vaults and sanctums generate only in new Boralances chunks. load searches chunk z
 * until the chunk's hash modulo 1500 equals the requested slot, places stone below the centre at
 * groundY, loads the chunk and ticks once. Slot 0 must yield void stone and void shard loot, and
 * slot 1 astral crystal and shard loot. Another slot, an already loaded chunk, the overworld or a
 * height outside the limits must leave the centre as air.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Vaults and sanctums in new Boralances chunks. */
class StructureTest {
    ServerLevel level;
    BlockPos center;

    BlockPos load(int chunkX, int hashSlot, int groundY) {
        int chunkZ = 0;
        while (Math.floorMod(chunkX * 341_873_128_712L + chunkZ * 132_897_987_541L, 1500) != hashSlot) chunkZ++;
        center = new BlockPos(16 * chunkX + 8, groundY, 16 * chunkZ + 8);
        level.setBlock(center.below(), Blocks.STONE.defaultBlockState(), 3);
        level.loadChunk(chunkX, chunkZ);
        // Nothing is built above the ground before the tick.
        assertBlocks(Blocks.AIR, center.above());
        level.getServer().tick();
        return center;
    }

    BlockPos at(int x, int y, int z) {
        return center.offset(x, y, z);
    }

    void assertBlocks(Block block, BlockPos... positions) {
        for (var position : positions) assertEquals(block, level.getBlockState(position).getBlock());
    }

    void assertAltarAndLoot(Item loot, BlockPos... chests) {
        assertBlocks(TalneLio.BOSS_ALTAR.get(), at(0, 1, 0));
        for (var position : chests) {
            // A new player opens each chest before its slots are read: slot 0 must hold a sigil
            // and slot 1 the structure's loot.
            Host.rightClick(Host.player(level, 0, 0, 0), ItemStack.EMPTY, position, Direction.UP);
            var chest = (Container) level.getBlockEntity(position);
            assertEquals(TalneLio.BOSS_SIGIL.get(), chest.getItem(0).getItem());
            assertEquals(loot, chest.getItem(1).getItem());
        }
    }

    @Test
    void vaultAndSanctumOnlyInNewBoralancesChunksOfTheirSlotWithinLimits() throws Exception {
        var server = Host.start("server");
        level = server.overworld();
        // Slot 0 in the overworld places nothing.
        assertBlocks(Blocks.AIR, load(0, 0, 70));
        level = server.getLevel(TalneLio.BORALANCES_DIMENSION);
        Block voidStone = TalneLio.VOID_STONE.get(), astralCrystal = TalneLio.ASTRAL_CRYSTAL_BLOCK.get();
        load(0, 0, 70);
        assertBlocks(voidStone, at(6, 5, -2));
        assertBlocks(astralCrystal, at(-6, 6, 3), at(-5, 1, 5));
        assertAltarAndLoot(TalneLio.VOID_SHARD.get(), at(-3, 1, -3), at(3, 1, 3));
        load(1, 1, 70);
        assertBlocks(astralCrystal, at(5, 0, -5), at(7, 9, -7));
        assertBlocks(voidStone, at(6, 0, 1), at(-8, 8, 2));
        assertAltarAndLoot(TalneLio.ASTRAL_CRYSTAL_SHARD.get(), at(0, 1, -5), at(-5, 1, 0));
        // Chunk (0, 0) is no longer new, 212 is not a structure slot, and ground at -61 or 309 is
        // out of limits.
        assertBlocks(Blocks.AIR, load(0, 0, 80), load(1, 212, 70), load(2, 0, -61), load(3, 0, 309));
        // Ground at -60 and 308 is still within limits.
        assertBlocks(voidStone, load(4, 0, -60), load(5, 0, 308));
    }
}
