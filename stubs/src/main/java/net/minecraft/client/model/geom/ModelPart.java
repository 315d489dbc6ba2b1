// Stand-in for Minecraft's ModelPart: render applies only the scale.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale, yScale, zScale;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    /**
     * A missing name gives null here, unlike Minecraft, which throws NoSuchElementException.
     */
    public ModelPart getChild(String name) { return children.get(name); }

    public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }

    public void resetPose() {
        x = initialPose.x(); y = initialPose.y(); z = initialPose.z();
        xRot = initialPose.xRot(); yRot = initialPose.yRot(); zRot = initialPose.zRot();
        xScale = yScale = zScale = 1.0F;
    }

    /**
     * There is no visibility flag or check, which Minecraft's parts have.
     */
    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        pose.pushPose();
        pose.scale(xScale, yScale, zScale);
        cubes.forEach(cube -> buffer.addVertex(pose.last(), cube.minX(), cube.minY(), cube.minZ()));
        children.values().forEach(child -> child.render(pose, buffer, light, overlay, color));
        pose.popPose();
    }

    public record Cube(float minX, float minY, float minZ) {}
}
