// Stand-in for Minecraft's PoseStack: each pose holds only its scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(1.0F, 1.0F, 1.0F)); }

    public void pushPose() { poses.push(last()); }

    public void popPose() { poses.pop(); }

    public void scale(float x, float y, float z) {
        Pose pose = poses.pop();
        poses.push(new Pose(pose.scaleX * x, pose.scaleY * y, pose.scaleZ * z));
    }

    public Pose last() { return poses.peek(); }

    public record Pose(float scaleX, float scaleY, float scaleZ) {}
}
