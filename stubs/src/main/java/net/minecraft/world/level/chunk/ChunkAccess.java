// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;

public class ChunkAccess {
    private final ChunkPos pos;
    private final LevelAccessor level;

    public ChunkAccess(ChunkPos pos, LevelAccessor level) {
        this.pos = pos;
        this.level = level;
    }

    public ChunkPos getPos() { return pos; }

    public LevelAccessor getLevel() { return level; }
}
