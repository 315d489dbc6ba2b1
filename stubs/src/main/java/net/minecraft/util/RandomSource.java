// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    /**
     * Minecraft returns a LegacyRandomSource, not java.util.Random.
     */
    static RandomSource create() {
        class JavaRandom extends Random implements RandomSource { }
        return new JavaRandom();
    }
}
