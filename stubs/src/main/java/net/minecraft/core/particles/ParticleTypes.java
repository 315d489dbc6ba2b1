// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType DRAGON_BREATH = new SimpleParticleType("dragon_breath");
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");
    public static final SimpleParticleType PORTAL = new SimpleParticleType("portal");
    public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType("reverse_portal");
}
