// Stand-in for Minecraft's GuiGraphics: blit loads the texture but draws nothing.
package net.minecraft.client.gui;

import host.ClientHost;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void blit(ResourceLocation atlas, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { ClientHost.texture(atlas); }
}
