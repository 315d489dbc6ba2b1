// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource magic() { return new DamageSource("magic", null, null); }

    public DamageSource indirectMagic(Entity source, Entity cause) { return new DamageSource("indirectMagic", source, cause); }
}
