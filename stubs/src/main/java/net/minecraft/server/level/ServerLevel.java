// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final Set<Long> generatedChunks = new HashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public long getSeed() { return server.getSeed(); }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    /**
     * Sends nothing and counts every player in the level, where the game counts only players in
     * range.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        return (int) getAllEntities().stream().filter(Player.class::isInstance).count();
    }

    /**
     * Copies state and block entity data straight into the client level, without packets.
     */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        ClientLevel client = server.getClientLevel(dimension());
        if (client == null) {
            return;
        }
        if (client.getBlockState(pos) != newState) {
            client.setBlock(pos, newState, 0);
        }
        BlockEntity blockEntity = getBlockEntity(pos);
        BlockEntity copy = client.getBlockEntity(pos);
        if (blockEntity != null && copy != null) {
            copy.handleUpdateTag(blockEntity.getUpdateTag(registryAccess()), registryAccess());
        }
    }

    // A chunk counts as new only the first time it loads.
    public ChunkAccess loadChunk(int x, int z) {
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(x, z), this);
        NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, generatedChunks.add(chunk.getPos().toLong())));
        return chunk;
    }

    @Override
    public void tick() {
        super.tick();
        for (Entity entity : List.copyOf(getAllEntities())) {
            if (entity.isRemoved() || entity.level() != this) {
                continue;
            }
            entity.tickCount++;
            entity.tick();
            if (!entity.isRemoved()) {
                BlockPos pos = entity.blockPosition();
                // In the game, movement checks blocks inside and the entity's own tick handles
                // portals; here the level does both.
                getBlockState(pos).entityInside(this, pos, entity);
                entity.handlePortal();
            }
        }
    }
}
