// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * None of these is registered, unlike the game's sound events.
 */
public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(sound("item.armor.equip_netherite"));
    public static final SoundEvent BEACON_DEACTIVATE = sound("block.beacon.deactivate");
    public static final SoundEvent ENDER_DRAGON_GROWL = sound("entity.ender_dragon.growl");
    public static final SoundEvent FLINTANDSTEEL_USE = sound("item.flintandsteel.use");
    public static final SoundEvent PORTAL_TRAVEL = sound("block.portal.travel");
    public static final SoundEvent WITHER_SPAWN = sound("entity.wither.spawn");

    private static SoundEvent sound(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
