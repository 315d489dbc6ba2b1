// Stand-in for Minecraft's VertexConsumer: gets one vertex per cube.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
}
