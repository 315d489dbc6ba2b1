// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = 72;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Only renderBg runs, while the game's also draws slots, items, labels and tooltips.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
}
