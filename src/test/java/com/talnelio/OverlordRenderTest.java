/*
 * Spawns the Overlord and draws frames through ClientHost into a VertexConsumer that records the x
 * scale of each pose it receives. From those scales the tests check the phase-dependent body and
 * core scaling. They also check the halo animation, the texture, full-bright light and that
 * drawing twice does not pile up model offsets.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import host.ClientHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.Test;

/** The Overlord's renderer draws a frame with its baked, animated model, phase scale and texture. */
class OverlordRenderTest {
    private final List<Float> scales = new ArrayList<>();
    /**
     * Records scaleX once per call, in call order: entry 0 is the first pose drawn and entry 2 the
     * third.
     */
    private final VertexConsumer buffer = (pose, x, y, z) -> {
        scales.add(pose.scaleX());
        return null;
    };

    private BoralancesOverlord overlord;

    private BoralancesOverlordRenderer renderFrame(MinecraftServer server, int age) {
        overlord = TalneLio.BORALANCES_OVERLORD.get().spawn(server.overworld(), new BlockPos(0, 64, 0), MobSpawnType.MOB_SUMMONED);
        // tickCount sets the animation age; with the partial tick of 0.5 the model sees age + 0.5.
        overlord.tickCount = age;
        return (BoralancesOverlordRenderer) ClientHost.renderFrame(overlord, 0.5F, new PoseStack(), buffer);
    }

    private void assertScaled(float poseScale, float coreScale) {
        // The first recorded scale is the whole-model scale, and the third is that scale times the
        // core's extra scale.
        assertEquals(poseScale, scales.get(0), 1e-5F);
        assertEquals(poseScale * coreScale, scales.get(2), 1e-5F);
    }

    @Test
    void phaseOneFrameIsScaledAnimatedAndTextured() throws Exception {
        var renderer = renderFrame(Host.start("client"), 50);
        // Phase one: model scale 1.265 and core scale 1.035.
        assertScaled(1.265F, 1.035F);
        var root = renderer.getModel().root();
        // Halo spin is age × 0.08 × 0.45; at age 50.5 that is about 1.818 radians.
        assertEquals(50.5F * 0.08F * 0.45F, root.getChild("halo").yRot, 1e-5F);
        assertNotNull(ClientHost.TEXTURES.get(ResourceLocation.fromNamespaceAndPath("talnelio", "textures/entity/boralances_overlord.png")));
        assertEquals(13, root.getAllParts().count());
        // 15 << 4 = 240 is packed light with block light 15 and sky light 0.
        assertEquals(15 << 4, renderer.getPackedLightCoords(overlord, 0));
    }

    @Test
    void framesDoNotPileUpOffsetsAndPhaseFiveIsLarger() throws Exception {
        var server = Host.start("client");
        var renderer = renderFrame(server, 20);
        var body = renderer.getModel().root().getChild("body");
        // At age 20.5, sin(1.64) × 0.8 ≈ 0.798.
        float levitation = (float) Math.sin(20.5F * 0.08F) * 0.8F;
        // The second render follows the one inside renderFrame; body.y must still be base 10 plus
        // one levitation, so offsets are assigned rather than added.
        renderer.render(overlord, 0, 0.5F, new PoseStack(), buffer, 0);
        assertEquals(10 + levitation, body.y, 1e-5F);
        assertEquals(-3 + levitation * 0.35F, body.getChild("core").y, 1e-5F);
        // Dropping health to 100 and ticking once moves the Overlord to phase five.
        overlord.setHealth(100);
        Host.tick(server, 1);
        assertEquals(5, overlord.getPhase());
        scales.clear();
        renderer.render(overlord, 0, 0, new PoseStack(), buffer, 0);
        // Phase five scales the model to 1.445 and the core to 1.175, both larger than phase one.
        assertScaled(1.445F, 1.175F);
    }
}
