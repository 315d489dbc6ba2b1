/*
 * Armor piece on the mod's astral material that, on the server, grants a player who wears all four
 * astral pieces a set of strong hidden effects, refreshed from the tick of any astral stack they
 * hold. hasFullSet checks the four armor slots and is also what the damage listener uses to decide
 * full-set immunity.
 */
package com.talnelio;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class AstralArmorItem extends ArmorItem {
    public AstralArmorItem(final Type type, final Properties properties) {
        super(TalneLio.ASTRAL_ARMOR_MATERIAL, type, properties);
    }

    /**
     * True only when each armor slot holds its own astral piece; an empty slot or any other item
     * in one slot makes it false.
     */
    public static boolean hasFullSet(final LivingEntity entity) {
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(TalneLio.ASTRAL_HELMET.get())
                && entity.getItemBySlot(EquipmentSlot.CHEST).is(TalneLio.ASTRAL_CHESTPLATE.get())
                && entity.getItemBySlot(EquipmentSlot.LEGS).is(TalneLio.ASTRAL_LEGGINGS.get())
                && entity.getItemBySlot(EquipmentSlot.FEET).is(TalneLio.ASTRAL_BOOTS.get());
    }

    @Override
    public void inventoryTick(final ItemStack stack, final Level level, final Entity entity, final int slot, final boolean selected) {
        super.inventoryTick(stack, level, entity, slot, selected);
        // Runs on the server only, once every 20 player ticks; inventoryTick fires for each astral
        // stack the player carries, so several stacks may reapply the same effects in that tick.
        if (!level.isClientSide() && entity instanceof Player player && player.tickCount % 20 == 0 && hasFullSet(player)) {
            // Each effect lasts 40 ticks, longer than the 20-tick refresh, so it does not lapse
            // while the set stays on. Amplifier 4 is level V, 0 is level I, and the two false
            // flags make the effect non-ambient and hide its particles.
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 4, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 40, 0, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 40, 0, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 40, 4, false, false));
        }
    }
}
