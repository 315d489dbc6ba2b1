// Stand-in for Minecraft's CubeDeformation. Growth only widens drawn faces, and nothing is drawn here.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public CubeDeformation(float grow) {}
}
