// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;

public record ChunkAccess(ChunkPos pos, LevelAccessor level) {
    public ChunkPos getPos() { return pos; }

    public LevelAccessor getLevel() { return level; }
}
