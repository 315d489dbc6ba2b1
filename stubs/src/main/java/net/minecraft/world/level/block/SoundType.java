// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/**
 * Instances here carry no sounds, volume or pitch, unlike Minecraft's SoundType.
 */
public class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
