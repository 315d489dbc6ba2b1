package com.talnelio;

import static com.talnelio.TalneLio.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;
import org.junit.jupiter.api.Test;

/** Jobs 12, 13: Astral set effects and immunity, armor and sword values. */
class ArmorTest {
    @Test
    void astralSet() throws Exception {
        var s = Host.start("server");
        var p = Host.player(s.overworld(), 0, 0, 0);
        var q = Host.player(s.overworld(), 0, 0, 0);
        var m = p.damageSources().magic();
        for (int i = 0; i < 4; i++) {
            wear(q, 4, 5, 6, 7, i);
            assertTrue(q.hurt(m, 1));
        }
        wear(p, 4, 5, 6, 7);
        Host.tick(s, 19);
        assertFalse(p.hasEffect(ABSORPTION));
        Host.tick(s, 1);
        assertFalse(q.hasEffect(ABSORPTION));
        assertEquals(4, p.getEffect(DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(4, p.getEffect(ABSORPTION).getAmplifier());
        assertTrue(p.hasEffect(FIRE_RESISTANCE) && p.hasEffect(NIGHT_VISION));
        assertFalse(p.hurt(m, 50));
        assertEquals(20, p.getHealth());
        var z = EntityType.WITHER_SKELETON.create(s.overworld());
        wear(z, 4, 5, 6, 7);
        assertFalse(z.hurt(m, 50));
    }

    @Test
    void values() throws Exception {
        Host.start("server");
        int[] dur = {495, 720, 675, 585, 440, 640, 600, 520}, def = {3, 8, 6, 3, 5, 9, 7, 5};
        for (int i = 0; i < 8; i++) {
            var st = new ItemStack(item(i));
            assertTrue(st.getMaxDamage() == dur[i] && st.isFireResistant() && item(i).getDefense() == def[i] && item(i).getToughness() == (i < 4 ? 3 : 7), "" + i);
        }
        var w = new ItemStack(ASTRAL_CRYSTAL_SWORD.get());
        assertEquals(1, w.getMaxStackSize());
        assertEquals(List.of(new Entry(ATTACK_DAMAGE, 154), new Entry(ATTACK_SPEED, -2.4F)), w.getAttributeModifiers().modifiers());
    }

    private static ArmorItem item(int i) {
        return List.of(ALLOY_HELMET, ALLOY_CHESTPLATE, ALLOY_LEGGINGS, ALLOY_BOOTS, ASTRAL_HELMET, ASTRAL_CHESTPLATE, ASTRAL_LEGGINGS, ASTRAL_BOOTS).get(i).get();
    }

    private static void wear(LivingEntity e, int... k) {
        for (int i : k) {
            e.setItemSlot(item(i).getType().getSlot(), new ItemStack(item(i)));
        }
    }
}
