// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = create("attack_speed");
    public static final Holder<Attribute> FOLLOW_RANGE = create("follow_range");
    /**
     * No lower bound here; Minecraft clamps max health to at least 1.
     */
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new RangedAttribute("attribute.name.generic.max_health", 1024.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed");

    private static Holder<Attribute> create(String name) {
        return Holder.direct(new Attribute("attribute.name.generic." + name));
    }
}
