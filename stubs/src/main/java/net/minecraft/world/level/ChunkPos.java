// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getMiddleBlockX() { return (x << 4) + 8; }

    public int getMiddleBlockZ() { return (z << 4) + 8; }

    public long toLong() { return (long) z << 32 | x & 0xFFFFFFFFL; }
}
