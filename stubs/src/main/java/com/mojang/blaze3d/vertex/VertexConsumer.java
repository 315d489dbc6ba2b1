// Stand-in for Minecraft's (Blaze3D) VertexConsumer: ModelPart.render calls addVertex once per cube (its minimum corner).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
}
