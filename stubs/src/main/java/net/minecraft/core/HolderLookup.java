// Stand-in for Minecraft's HolderLookup: registries are static here, so a provider carries nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
