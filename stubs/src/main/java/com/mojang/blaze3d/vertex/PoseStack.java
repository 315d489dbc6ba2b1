// Stand-in for Minecraft's (Blaze3D) PoseStack: tracks only the scale of each pose, no matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(1.0F, 1.0F, 1.0F)); }

    public void pushPose() { poses.push(new Pose(last().scaleX, last().scaleY, last().scaleZ)); }

    public void popPose() { poses.pop(); }

    public void scale(float x, float y, float z) {
        last().scaleX *= x;
        last().scaleY *= y;
        last().scaleZ *= z;
    }

    public Pose last() { return poses.peek(); }

    /** True when only the base pose is left (every push was popped). */
    public boolean clear() { return poses.size() == 1; }

    public static final class Pose {
        public float scaleX, scaleY, scaleZ;

        Pose(float x, float y, float z) { scaleX = x; scaleY = y; scaleZ = z; }
    }
}
