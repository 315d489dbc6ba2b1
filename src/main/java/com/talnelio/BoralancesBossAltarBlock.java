/*
 * Altar block whose static activate method summons the overlord boss. On the server it refuses
 * outside the Boralances dimension or while an overlord is already near. Otherwise it builds a
 * ring floor and four pillars around the altar, spawns the boss above it, then sends particles, a
 * sound and a message. It returns false with a shown reason on each refusal or failed spawn. The
 * arena code only fills air blocks, so existing terrain stays as it was.
 */
package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class BoralancesBossAltarBlock extends Block {
    private static final int ARENA_RADIUS = 6;

    public BoralancesBossAltarBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean activate(final Level level, final BlockPos pos, final Player player) {
        // On the client this only reports success; every check and world change below runs on the
        // server.
        if (level.isClientSide()) {
            return true;
        }

        if (!level.dimension().equals(TalneLio.BORALANCES_DIMENSION)) {
            player.displayClientMessage(Component.translatable("message.talnelio.altar_wrong_dimension"), true);
            return false;
        }
        if (level instanceof final ServerLevel serverLevel) {
            // The search box reaches 96 blocks in every direction from the altar block, and any
            // overlord inside it blocks a second summon.
            if (!serverLevel.getEntitiesOfClass(BoralancesOverlord.class, new AABB(pos).inflate(96.0)).isEmpty()) {
                player.displayClientMessage(Component.translatable("message.talnelio.overlord_present"), true);
                return false;
            }

            // The arena is built before the spawn, so it stays in place even when the spawn below
            // returns null.
            primeArena(serverLevel, pos);
            final BoralancesOverlord overlord = TalneLio.BORALANCES_OVERLORD.get().spawn(serverLevel, pos.above(2), MobSpawnType.TRIGGERED);
            if (overlord == null) {
                player.displayClientMessage(Component.translatable("message.talnelio.summon_failed"), true);
                return false;
            }

            // Moves the boss to the centre of the altar's column, half a block in from the block
            // corner and 2.5 blocks above the altar's base.
            overlord.setPos(pos.getX() + 0.5, pos.getY() + 2.5, pos.getZ() + 0.5);
            serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5,
                    360, 4.0, 3.0, 4.0, 0.25);
            serverLevel.sendParticles(ParticleTypes.END_ROD, pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5,
                    140, 3.0, 2.5, 3.0, 0.18);
            serverLevel.playSound(null, pos, SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 2.2F, 0.55F);
            player.displayClientMessage(Component.translatable("message.talnelio.overlord_summoned"), false);
            return true;
        }

        return false;
    }

    private static void primeArena(final ServerLevel level, final BlockPos pos) {
        final BlockState voidStone = TalneLio.VOID_STONE.get().defaultBlockState();
        final BlockState core = TalneLio.ASTRAL_CRYSTAL_BLOCK.get().defaultBlockState();

        // Scans a 13 by 13 square at the altar's own height and keeps only a ring 4.2 to 5.7
        // blocks from the centre. For example, (3,4) gives 5.0 and is kept, (3,3) gives about 4.24
        // and is kept, and (2,3) gives about 3.61 and is skipped.
        for (int x = -ARENA_RADIUS; x <= ARENA_RADIUS; x++) {
            for (int z = -ARENA_RADIUS; z <= ARENA_RADIUS; z++) {
                final double distance = Math.sqrt((x * x) + (z * z));
                if (distance < 4.2 || distance > 5.7) {
                    continue;
                }

                final BlockPos floorPos = pos.offset(x, 0, z);
                if (level.getBlockState(floorPos).isAir()) {
                    // Cells whose |x|+|z| is a multiple of 3 become crystal and the rest void
                    // stone, so (3,3), summing to 6, is crystal and (4,3), summing to 7, is void
                    // stone. Flag 3 updates neighbours and sends the change to clients.
                    level.setBlock(floorPos, (Math.abs(x) + Math.abs(z)) % 3 == 0 ? core : voidStone, 3);
                }
            }
        }

        // Pillars stand on the four diagonals, four blocks out on both axes, start one block above
        // the altar and rise three blocks.
        final BlockPos[] pillars = {
                pos.offset(-4, 1, -4),
                pos.offset(4, 1, -4),
                pos.offset(-4, 1, 4),
                pos.offset(4, 1, 4)
        };
        for (final BlockPos base : pillars) {
            for (int y = 0; y < 3; y++) {
                final BlockPos pillarPos = base.above(y);
                if (level.getBlockState(pillarPos).isAir()) {
                    level.setBlock(pillarPos, core, 3);
                }
            }
        }
    }
}
