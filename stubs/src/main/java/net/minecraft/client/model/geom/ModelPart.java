// Stand-in for Minecraft's ModelPart: a baked part tree; render visits its cubes and children (scale only, no drawing).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }

    public void loadPose(PartPose pose) {
        x = pose.x(); y = pose.y(); z = pose.z();
        xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot();
        xScale = yScale = zScale = 1.0F;
    }

    public void setInitialPose(PartPose pose) { initialPose = pose; }

    public void resetPose() { loadPose(initialPose); }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.scale(xScale, yScale, zScale);
        cubes.forEach(c -> buffer.addVertex(poseStack.last(), c.minX(), c.minY(), c.minZ()));
        children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        poseStack.popPose();
    }

    /** A box by its corners. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
