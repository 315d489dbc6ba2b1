/*
 * Draws the star table menu as one 296 by 260 texture centred on the screen, with the title and
 * inventory labels at fixed offsets that fit TalneLioTableMenu's slot positions.
 */
package com.talnelio;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class TalneLioTableScreen extends AbstractContainerScreen<TalneLioTableMenu> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("talnelio", "textures/gui/star_crafting_table.png");

    public TalneLioTableScreen(TalneLioTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The image size drives the centring in renderBg and the base class's slot placement, and
        // the label positions are relative to the image's top-left corner.
        this.imageWidth = 296;
        this.imageHeight = 260;
        this.titleLabelX = 10;
        this.titleLabelY = 6;
        this.inventoryLabelX = 10;
        this.inventoryLabelY = 136;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // On a 480 by 320 screen, left = (480 − 296) / 2 = 92 and top = (320 − 260) / 2 = 30.
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        // The texture size is passed as the image size, so the PNG is drawn 1:1 from its top-left
        // corner at 296 by 260.
        guiGraphics.blit(TEXTURE, left, top, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
    }
}
