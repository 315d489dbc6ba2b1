// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * Instances here hold no colour value or id, unlike Minecraft's MapColor.
 */
public class MapColor {
    public static final MapColor COLOR_PURPLE = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
}
