// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius, shadowStrength = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) { }

    public abstract ResourceLocation getTextureLocation(T entity);

    protected int getBlockLightLevel(T entity, BlockPos pos) { return 0; }

    /**
     * Sky light is omitted; Minecraft also packs it, shifted left by 20.
     */
    public final int getPackedLightCoords(T entity, float partialTick) { return getBlockLightLevel(entity, entity.blockPosition()) << 4; }

    // The real one takes a MultiBufferSource.
    public void render(T entity, float entityYaw, float partialTick, PoseStack pose, VertexConsumer buffer, int light) { }
}
