// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = create("speed");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = create("slowness");
    public static final Holder<MobEffect> DAMAGE_BOOST = create("strength");
    public static final Holder<MobEffect> REGENERATION = create("regeneration");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = create("resistance");
    public static final Holder<MobEffect> FIRE_RESISTANCE = create("fire_resistance");
    public static final Holder<MobEffect> NIGHT_VISION = create("night_vision");
    public static final Holder<MobEffect> ABSORPTION = create("absorption");
    public static final Holder<MobEffect> DARKNESS = create("darkness");

    /**
     * These are direct holders here; Minecraft's are registry references.
     */
    private static Holder<MobEffect> create(String name) {
        return Holder.direct(new MobEffect("effect.minecraft." + name));
    }
}
