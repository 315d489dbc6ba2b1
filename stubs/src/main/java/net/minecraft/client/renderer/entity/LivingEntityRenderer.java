// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import host.ClientHost;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() { return model; }

    protected void scale(T entity, PoseStack poseStack, float partialTickTime) {}

    // Walking and head turning are not modelled, so limb swing and head angles are 0.
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        poseStack.pushPose();
        scale(entity, poseStack, partialTick);
        model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTick, 0.0F, 0.0F);
        ClientHost.texture(getTextureLocation(entity));
        model.renderToBuffer(poseStack, buffer, packedLight, 655360, -1); // no overlay, white
        poseStack.popPose();
    }
}
