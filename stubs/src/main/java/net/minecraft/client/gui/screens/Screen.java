// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int width, height;

    /**
     * The title is dropped, though the real Screen keeps it.
     */
    protected Screen(Component title) { }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
}
