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

/** Job 10: the Overlord's renderer draws a frame with its baked, animated model, phase scale and texture. */
class OverlordRenderTest {
    private final List<Float> scales = new ArrayList<>();
    private final VertexConsumer buf = (p, x, y, z) -> {
        scales.add(p.scaleX());
        return null;
    };

    private BoralancesOverlordRenderer r;

    private BoralancesOverlord frame(MinecraftServer s, int age) {
        var o = TalneLio.BORALANCES_OVERLORD.get().spawn(s.overworld(), new BlockPos(0, 64, 0), MobSpawnType.MOB_SUMMONED);
        o.tickCount = age;
        r = (BoralancesOverlordRenderer) ClientHost.renderFrame(o, 0.5F, new PoseStack(), buf);
        return o;
    }

    private void scaled(float pose, float core) {
        assertEquals(pose, scales.get(0), 1e-5F);
        assertEquals(pose * core, scales.get(2), 1e-5F);
    }

    @Test
    void phaseOneFrameIsScaledAnimatedAndTextured() throws Exception {
        var o = frame(Host.start("client"), 50);
        scaled(1.265F, 1.035F);
        var root = r.getModel().root();
        assertEquals(50.5F * 0.08F * 0.45F, root.getChild("halo").yRot, 1e-5F);
        assertNotNull(ClientHost.TEXTURES.get(ResourceLocation.fromNamespaceAndPath("talnelio", "textures/entity/boralances_overlord.png")));
        assertEquals(13, root.getAllParts().count());
        assertEquals(15 << 4, r.getPackedLightCoords(o, 0));
    }

    @Test
    void framesDoNotPileUpOffsetsAndPhaseFiveIsLarger() throws Exception {
        var s = Host.start("client");
        var o = frame(s, 20);
        var body = r.getModel().root().getChild("body");
        float lev = (float) Math.sin(20.5F * 0.08F) * 0.8F;
        r.render(o, 0, 0.5F, new PoseStack(), buf, 0);
        assertEquals(10 + lev, body.y, 1e-5F);
        assertEquals(-3 + lev * 0.35F, body.getChild("core").y, 1e-5F);
        o.setHealth(100);
        Host.tick(s, 1);
        assertEquals(5, o.getPhase());
        scales.clear();
        r.render(o, 0, 0, new PoseStack(), buf, 0);
        scaled(1.445F, 1.175F);
    }
}
