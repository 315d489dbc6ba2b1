// Stand-in for Minecraft's MobRenderer (with LivingEntityRenderer's part).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import host.ClientHost;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() { return model; }

    protected void scale(T entity, PoseStack pose, float partialTick) { }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack pose, VertexConsumer buffer, int light) {
        pose.pushPose();
        scale(entity, pose, partialTick);
        // Limb swing, head yaw and pitch are passed as 0, where the game derives them from the
        // entity's movement and rotation.
        model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTick, 0.0F, 0.0F);
        ClientHost.texture(getTextureLocation(entity));
        model.renderToBuffer(pose, buffer, light, 655360, -1);
        pose.popPose();
    }
}
