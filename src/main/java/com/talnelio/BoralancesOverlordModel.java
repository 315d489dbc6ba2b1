/*
 * Builds the boss's client model: createBodyLayer defines a 128x128-textured mesh whose parts hang
 * from the root, except the core under the body and each tip under its wing. The constructor
 * fetches those parts by the same names, so any rename must change both places. Each frame,
 * setupAnim resets every pose and then adds time-based bobbing, head tracking, wing flaps and
 * spinning, plus a core size scaled by the boss's synced phase. renderToBuffer draws the whole
 * tree from the root.
 */
package com.talnelio;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

// Boss model: armored body with a core, three heads, a crown, two wings with tips,
// a floating halo and a tail.
public final class BoralancesOverlordModel extends HierarchicalModel<BoralancesOverlord> {
    /**
     * The key the renderer bakes; the layer behind it must contain the part names the constructor
     * looks up, or getChild fails.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("talnelio", "boralances_overlord"),
            "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart core;
    private final ModelPart centerHead;
    private final ModelPart leftHead;
    private final ModelPart rightHead;
    private final ModelPart crown;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart leftWingTip;
    private final ModelPart rightWingTip;
    private final ModelPart halo;
    private final ModelPart tail;

    /**
     * Core and wing tips are looked up on their parent parts, not on the root, matching how
     * createBodyLayer nests them.
     */
    public BoralancesOverlordModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.core = body.getChild("core");
        this.centerHead = root.getChild("center_head");
        this.leftHead = root.getChild("left_head");
        this.rightHead = root.getChild("right_head");
        this.crown = root.getChild("crown");
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
        this.leftWingTip = leftWing.getChild("tip");
        this.rightWingTip = rightWing.getChild("tip");
        this.halo = root.getChild("halo");
        this.tail = root.getChild("tail");
    }

    /**
     * Offsets are in model pixels, with negative y pointing up. The heads at -13 and -20 therefore
     * sit above the body pivot at 10.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Two boxes: the torso and a narrower plate below it; CubeDeformation inflates each box
        // outward without changing its UV layout.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-10.0F, -15.0F, -7.0F, 20.0F, 24.0F, 14.0F, new CubeDeformation(1.0F))
                        .texOffs(0, 38).addBox(-7.0F, 7.0F, -6.0F, 14.0F, 7.0F, 12.0F, new CubeDeformation(0.5F)),
                PartPose.offset(0.0F, 10.0F, 0.0F));

        // As a child of the body, the core inherits the body's position and bobbing on top of its
        // own offset.
        body.addOrReplaceChild("core", CubeListBuilder.create()
                        .texOffs(48, 0).addBox(-5.0F, -6.0F, -9.0F, 10.0F, 12.0F, 3.0F, new CubeDeformation(0.25F))
                        .texOffs(48, 16).addBox(-3.0F, -4.0F, -10.0F, 6.0F, 8.0F, 2.0F),
                PartPose.offset(0.0F, -3.0F, 0.0F));

        root.addOrReplaceChild("center_head", CubeListBuilder.create()
                        .texOffs(0, 56).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.4F))
                        .texOffs(40, 56).addBox(-3.0F, 0.0F, -6.0F, 6.0F, 5.0F, 2.0F),
                PartPose.offset(0.0F, -20.0F, -1.0F));

        // The side heads mirror each other at x = -13 and 13, with their own texture regions.
        root.addOrReplaceChild("left_head", CubeListBuilder.create()
                        .texOffs(0, 76).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.3F))
                        .texOffs(32, 76).addBox(-2.0F, 0.0F, -5.0F, 4.0F, 4.0F, 2.0F),
                PartPose.offset(-13.0F, -13.0F, 0.0F));

        root.addOrReplaceChild("right_head", CubeListBuilder.create()
                        .texOffs(48, 76).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.3F))
                        .texOffs(80, 76).addBox(-2.0F, 0.0F, -5.0F, 4.0F, 4.0F, 2.0F),
                PartPose.offset(13.0F, -13.0F, 0.0F));

        // Three prongs: a tall central one and two shorter ones at x = -7 and 3.
        root.addOrReplaceChild("crown", CubeListBuilder.create()
                        .texOffs(70, 0).addBox(-2.0F, -11.0F, -2.0F, 4.0F, 12.0F, 4.0F)
                        .texOffs(84, 0).addBox(-7.0F, -8.0F, -2.0F, 4.0F, 9.0F, 4.0F)
                        .texOffs(98, 0).addBox(3.0F, -8.0F, -2.0F, 4.0F, 9.0F, 4.0F),
                PartPose.offset(0.0F, -24.0F, 0.0F));

        PartDefinition leftWing = root.addOrReplaceChild("left_wing", CubeListBuilder.create()
                        .texOffs(70, 18).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 20.0F, 5.0F, new CubeDeformation(0.2F))
                        .texOffs(88, 18).addBox(-1.0F, 10.0F, 0.0F, 3.0F, 15.0F, 4.0F, new CubeDeformation(0.15F)),
                PartPose.offset(-12.0F, -4.0F, 2.0F));
        // The tip's pivot sits 22 pixels down the wing, so it inherits the wing's rotation and
        // bends about that point.
        leftWing.addOrReplaceChild("tip", CubeListBuilder.create()
                        .texOffs(104, 18).addBox(-1.5F, -3.0F, 0.0F, 3.0F, 12.0F, 3.0F),
                PartPose.offset(0.0F, 22.0F, 1.0F));

        PartDefinition rightWing = root.addOrReplaceChild("right_wing", CubeListBuilder.create()
                        .texOffs(70, 48).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 20.0F, 5.0F, new CubeDeformation(0.2F))
                        .texOffs(88, 48).addBox(-2.0F, 10.0F, 0.0F, 3.0F, 15.0F, 4.0F, new CubeDeformation(0.15F)),
                PartPose.offset(12.0F, -4.0F, 2.0F));
        rightWing.addOrReplaceChild("tip", CubeListBuilder.create()
                        .texOffs(104, 48).addBox(-1.5F, -3.0F, 0.0F, 3.0F, 12.0F, 3.0F),
                PartPose.offset(0.0F, 22.0F, 1.0F));

        // Two 36-pixel bars crossing along x and z form a flat plus shape that setupAnim spins.
        root.addOrReplaceChild("halo", CubeListBuilder.create()
                        .texOffs(0, 96).addBox(-18.0F, -1.0F, -1.0F, 36.0F, 2.0F, 2.0F)
                        .texOffs(48, 88).addBox(-1.0F, -1.0F, -18.0F, 2.0F, 2.0F, 36.0F),
                PartPose.offset(0.0F, -12.0F, 4.0F));

        // Three segments that narrow from 6 to 2 pixels wide.
        root.addOrReplaceChild("tail", CubeListBuilder.create()
                        .texOffs(0, 104).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F, new CubeDeformation(0.3F))
                        .texOffs(112, 60).addBox(-2.0F, 11.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.2F))
                        .texOffs(112, 76).addBox(-1.0F, 21.0F, -1.0F, 2.0F, 10.0F, 2.0F),
                PartPose.offset(0.0F, 22.0F, 1.0F));

        // Texture size must match the atlas; offsets here reach up to u = 112, which fits in 128.
        return LayerDefinition.create(mesh, 128, 128);
    }

    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(BoralancesOverlord overlord, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Restoring the initial poses first stops the += offsets below from piling up from frame
        // to frame.
        this.root.getAllParts().forEach(ModelPart::resetPose);

        // At 0.08 per tick, the base sine repeats about every 78.5 ticks, just under four seconds.
        float time = ageInTicks * 0.08F;
        // Up to 0.8 pixels of bob. The core, a child, gets the body's motion plus 35% more, while
        // the tail, a root child, moves only 30%.
        float levitation = (float) Math.sin(time) * 0.8F;
        this.body.y += levitation;
        this.core.y += levitation * 0.35F;
        this.tail.y += levitation * 0.30F;

        // Converts degrees to radians for the center head, which follows the look direction fully.
        this.centerHead.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        this.centerHead.xRot = headPitch * ((float) Math.PI / 180.0F);
        // Side heads follow 65% of the yaw and 70% of the pitch, with fixed offsets of +0.12 and
        // -0.12 rad turning them in opposite directions.
        this.leftHead.yRot = (netHeadYaw * ((float) Math.PI / 180.0F) * 0.65F) + 0.12F;
        this.rightHead.yRot = (netHeadYaw * ((float) Math.PI / 180.0F) * 0.65F) - 0.12F;
        this.leftHead.xRot = (headPitch * ((float) Math.PI / 180.0F) * 0.70F) + 0.05F;
        this.rightHead.xRot = (headPitch * ((float) Math.PI / 180.0F) * 0.70F) + 0.05F;

        // Flaps 1.7 times faster than the bob, swinging 0.14 rad; the two wings mirror each other
        // around a resting tilt of 0.18 rad.
        float wingFlap = (float) Math.sin(time * 1.7F) * 0.14F;
        this.leftWing.zRot = -0.18F - wingFlap;
        this.rightWing.zRot = 0.18F + wingFlap;
        // Tips swing against their wing at 1.5 times the amplitude, layered on the rotation they
        // already inherit.
        this.leftWingTip.zRot = -0.10F + wingFlap * 1.5F;
        this.rightWingTip.zRot = 0.10F - wingFlap * 1.5F;

        // Core scale is 1.035 at phase 1 and 1.175 at phase 5.
        float pulse = 1.0F + overlord.getPhase() * 0.035F;
        this.core.xScale = pulse;
        this.core.yScale = pulse;
        this.core.zScale = pulse;

        // The halo spins continuously and wobbles on x; the crown turns slowly the other way.
        this.halo.yRot = time * 0.45F;
        this.halo.xRot = 0.12F + (float) Math.sin(time * 0.7F) * 0.08F;
        this.crown.yRot = -time * 0.12F;
        this.tail.xRot = 0.08F + (float) Math.sin(time * 0.6F) * 0.06F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
