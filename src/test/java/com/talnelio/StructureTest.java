package com.talnelio;

import static com.talnelio.TalneLio.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** Job 11: vaults and sanctums in new Boralances chunks. */
class StructureTest {
    ServerLevel l;

    int z(int s, int x) {
        for (int z = 0;; z++) if (Math.floorMod(x * 341_873_128_712L + z * 132_897_987_541L, 1500) == s) return z;
    }

    BlockPos load(int x, int z, int y) {
        var c = new BlockPos(16 * x + 8, y, 16 * z + 8);
        l.setBlock(c.below(), STONE.defaultBlockState(), 3);
        l.loadChunk(x, z);
        return c;
    }

    void is(Block b, BlockPos... ps) {
        for (var p : ps) assertEquals(b, l.getBlockState(p).getBlock());
    }

    void loot(Item i, BlockPos... ps) {
        for (var p : ps) {
            Host.rightClick(Host.player(l, 0, 0, 0), ItemStack.EMPTY, p, Direction.UP);
            var e = (Container) l.getBlockEntity(p);
            assertEquals(BOSS_SIGIL.get(), e.getItem(0).getItem());
            assertEquals(i, e.getItem(1).getItem());
        }
    }

    @Test
    void vaultAndSanctum() throws Exception {
        l = Host.start("server").getLevel(BORALANCES_DIMENSION);
        Block v = VOID_STONE.get(), a = ASTRAL_CRYSTAL_BLOCK.get();
        var c = load(0, 0, 70);
        is(v, c, c.offset(6, 5, -2));
        is(a, c.offset(-6, 6, 3), c.offset(-5, 1, 5));
        is(BOSS_ALTAR.get(), c.above());
        loot(VOID_SHARD.get(), c.offset(-3, 1, -3), c.offset(3, 1, 3));
        c = load(1, z(1, 1), 70);
        is(a, c, c.offset(5, 0, -5), c.offset(7, 9, -7));
        is(v, c.offset(6, 0, 1), c.offset(-8, 8, 2));
        is(BOSS_ALTAR.get(), c.above());
        loot(ASTRAL_CRYSTAL_SHARD.get(), c.offset(0, 1, -5), c.offset(-5, 1, 0));
    }

    @Test
    void noneOnReloadOtherSlotOverworldOrLimits() throws Exception {
        var s = Host.start("server");
        l = s.overworld();
        is(AIR, load(0, 0, 70));
        l = s.getLevel(BORALANCES_DIMENSION);
        load(0, 0, 70);
        is(AIR, load(0, 0, 80), load(1, 0, 70), load(2, z(0, 2), -61), load(3, z(0, 3), 309));
        is(VOID_STONE.get(), load(4, z(0, 4), -60), load(5, z(0, 5), 308));
    }
}
