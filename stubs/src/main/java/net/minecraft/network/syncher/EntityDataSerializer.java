// Stand-in for Minecraft's EntityDataSerializer: the host syncs no data over a network, so it only names a value type.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
