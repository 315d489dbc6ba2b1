/*
 * Watches newly generated chunks in The Boralances, picks a few by hashing chunk coordinates and
 * queues a build centred on the chunk's middle column at surface height. The vault and sanctum
 * builders follow one pattern: lay a floor, clear a walled box, raise crystal corner pillars, put
 * a boss altar one block above the centre and add two loot chests, writing every block through
 * set.
 */
package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;

/**
 * Places rare deterministic landmarks in The Boralances when new chunks load.
 * A vault and a sanctum each appear in about one of every 1500 new chunks,
 * each with a boss altar and loot chests.
 */
public final class BoralancesStructureGenerator {
    /**
     * Multipliers for the linear position hash; floorMod keeps the slot in 0..1499 even for
     * negative chunk coordinates.
     */
    private static final long CHUNK_HASH_X = 341_873_128_712L;
    private static final long CHUNK_HASH_Z = 132_897_987_541L;
    private static final long STRUCTURE_PERIOD = 1_500L;

    private BoralancesStructureGenerator() {
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Chunks read back from disk are not new, so a structure is not rebuilt on reload; client
        // levels are skipped.
        if (!event.isNewChunk() || !(event.getLevel() instanceof ServerLevel level)) return;
        if (!level.dimension().equals(TalneLio.BORALANCES_DIMENSION)) return;
        ChunkAccess chunk = event.getChunk();
        // Hash the chunk position into a slot; slot 0 gets a vault, slot 1 a sanctum.
        long slot = Math.floorMod(chunk.getPos().x * CHUNK_HASH_X + chunk.getPos().z * CHUNK_HASH_Z, STRUCTURE_PERIOD);
        // For example, chunk (0,0) hashes to 0 and gets a vault, while chunk (1,0) gives
        // 341873128712 mod 1500 = 212 and gets nothing.
        if (slot != 0 && slot != 1) return;
        int x = chunk.getPos().getMiddleBlockX();
        int z = chunk.getPos().getMiddleBlockZ();
        int groundY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
        // The column must sit at least 4 blocks above the minimum and 12 below the maximum, which
        // leaves room for the sanctum's pillars reaching 9 blocks above the floor.
        if (groundY < level.getMinBuildHeight() + 4 || groundY > level.getMaxBuildHeight() - 12) return;
        BlockPos center = new BlockPos(x, groundY, z);
        // The sanctum reaches into neighbouring chunks, which setting blocks in the load event would
        // load synchronously, so the build runs on the server's next tick instead.
        level.getServer().tell(new TickTask(level.getServer().getTickCount(), () -> {
            if (slot == 0) buildOverlordVault(level, center);
            else buildAstralSanctum(level, center);
        }));
    }

    /**
     * Builds a 13 by 13 room with void stone walls five blocks high, crystal trim on the wall tops
     * and no roof; the corner pillars stand just inside the walls.
     */
    private static void buildOverlordVault(ServerLevel level, BlockPos center) {
        BlockState floor = TalneLio.VOID_STONE.get().defaultBlockState();
        BlockState trim = TalneLio.ASTRAL_CRYSTAL_BLOCK.get().defaultBlockState();
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) {
            set(level, center.offset(x, 0, z), floor);
            for (int y = 1; y <= 5; y++) set(level, center.offset(x, y, z), Math.abs(x) == 6 || Math.abs(z) == 6 ? floor : Blocks.AIR.defaultBlockState());
            if (Math.abs(x) == 6 || Math.abs(z) == 6) set(level, center.offset(x, 6, z), trim);
        }
        for (int x : new int[]{-5, 5}) for (int z : new int[]{-5, 5}) for (int y = 1; y <= 6; y++) set(level, center.offset(x, y, z), trim);
        set(level, center.above(), TalneLio.BOSS_ALTAR.get().defaultBlockState());
        placeLootChest(level, center.offset(-3, 1, -3), "overlord_vault");
        placeLootChest(level, center.offset(3, 1, 3), "overlord_vault");
    }

    /**
     * Builds a 17 by 17 hall with walls eight blocks high. For example, offset (3,-5) has ring 5,
     * so it gets a crystal floor, while ring 6 or more gets void stone; the pillars at ring 7 rise
     * one block above the walls.
     */
    private static void buildAstralSanctum(ServerLevel level, BlockPos center) {
        BlockState floor = TalneLio.VOID_STONE.get().defaultBlockState();
        BlockState light = TalneLio.ASTRAL_CRYSTAL_BLOCK.get().defaultBlockState();
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            int ring = Math.max(Math.abs(x), Math.abs(z));
            set(level, center.offset(x, 0, z), ring <= 5 ? light : floor);
            for (int y = 1; y <= 8; y++) set(level, center.offset(x, y, z), ring == 8 ? floor : Blocks.AIR.defaultBlockState());
        }
        for (int x : new int[]{-7, 7}) for (int z : new int[]{-7, 7}) for (int y = 1; y <= 9; y++) set(level, center.offset(x, y, z), light);
        set(level, center.above(), TalneLio.BOSS_ALTAR.get().defaultBlockState());
        placeLootChest(level, center.offset(0, 1, -5), "overlord_sanctum");
        placeLootChest(level, center.offset(-5, 1, 0), "overlord_sanctum");
    }

    /**
     * The loot table is only recorded here, so contents are generated on first access; xoring the
     * world seed with the packed position gives each chest its own seed.
     */
    private static void placeLootChest(ServerLevel level, BlockPos pos, String chestName) {
        set(level, pos, Blocks.CHEST.defaultBlockState());
        if (level.getBlockEntity(pos) instanceof RandomizableContainerBlockEntity chest) {
            chest.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("talnelio", "chests/" + chestName)));
            chest.setLootTableSeed(level.getSeed() ^ pos.asLong());
        }
    }

    /**
     * Flag 3 updates neighbouring blocks and sends the change to clients.
     */
    private static void set(ServerLevel level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }
}
