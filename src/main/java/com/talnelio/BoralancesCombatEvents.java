/*
 * Cancels every incoming damage event for a living entity that wears the full astral set, so
 * full-set wearers take no damage from any source.
 */
package com.talnelio;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "talnelio", bus = EventBusSubscriber.Bus.GAME)
public final class BoralancesCombatEvents {
    private BoralancesCombatEvents() {
    }

    @SubscribeEvent
    public static void onIncomingDamage(final LivingIncomingDamageEvent event) {
        if (AstralArmorItem.hasFullSet(event.getEntity())) {
            event.setCanceled(true);
        }
    }
}
