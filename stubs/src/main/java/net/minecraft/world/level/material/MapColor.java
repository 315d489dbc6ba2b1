// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor STONE = new MapColor(11);
    public static final MapColor COLOR_PURPLE = new MapColor(24);
    public static final MapColor COLOR_BLACK = new MapColor(29);
    public static final MapColor DEEPSLATE = new MapColor(59);

    public final int id;

    public MapColor(int id) { this.id = id; }
}
