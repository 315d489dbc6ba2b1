/*
 * Draws the boss with BoralancesOverlordModel and a fixed texture, a large dark shadow, full
 * brightness whatever the surrounding light, and a size that grows with the synced phase.
 */
package com.talnelio;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public final class BoralancesOverlordRenderer extends MobRenderer<BoralancesOverlord, BoralancesOverlordModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("talnelio", "textures/entity/boralances_overlord.png");

    public BoralancesOverlordRenderer(EntityRendererProvider.Context context) {
        // Bakes the model layer; the shadow radius is passed here and set again below.
        super(context, new BoralancesOverlordModel(context.bakeLayer(BoralancesOverlordModel.LAYER_LOCATION)), 1.35F);
        this.shadowRadius = 1.35F;
        this.shadowStrength = 0.85F;
    }

    @Override
    public ResourceLocation getTextureLocation(BoralancesOverlord entity) {
        return TEXTURE;
    }

    @Override
    protected void scale(BoralancesOverlord entity, PoseStack poseStack, float partialTickTime) {
        // 1.265 at phase 1 up to 1.445 at phase 5, on top of the model's own sizes.
        float size = 1.22F + (entity.getPhase() * 0.045F);
        poseStack.scale(size, size, size);
    }

    @Override
    protected int getBlockLightLevel(BoralancesOverlord entity, BlockPos pos) {
        // Block light is always 15, so surroundings never darken the boss.
        return 15;
    }
}
