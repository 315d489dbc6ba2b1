/*
 * Checks the alloy and astral armor and the astral sword on a started server. astralSet gives one
 * player the whole astral set and another three astral pieces plus one alloy piece, hits both with
 * magic, ticks the server and reads the effects. values compares each piece's durability, defense
 * and toughness against fixed tables. Both tests rely on armor, which maps an index to a fixed
 * list of eight items, and wear, which equips each index in that item's own slot.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;
import org.junit.jupiter.api.Test;

/** Astral set effects and immunity, armor and sword values. */
class ArmorTest {
    @Test
    void astralSet() throws Exception {
        var server = Host.start("server");
        // Indices 4 to 7 are the four astral pieces in armor's list.
        var player = wear(Host.player(server.overworld(), 0, 0, 0), 4, 5, 6, 7);
        var mixedPlayer = Host.player(server.overworld(), 0, 0, 0);
        var magic = player.damageSources().magic();
        for (int i = 0; i < 4; i++) {
            // The trailing i is equipped last, so it replaces the astral piece that shares its
            // slot; with alloy piece i in place, magic damage must still land.
            assertTrue(wear(mixedPlayer, 4, 5, 6, 7, i).hurt(magic, 1));
        }
        // After 19 ticks the full set has not yet granted absorption; the 20th tick must grant it
        // to that player but not to the mixed one.
        Host.tick(server, 19);
        assertFalse(player.hasEffect(MobEffects.ABSORPTION));
        Host.tick(server, 1);
        assertFalse(mixedPlayer.hasEffect(MobEffects.ABSORPTION));
        assertEquals(4, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(4, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE) && player.hasEffect(MobEffects.NIGHT_VISION));
        // With the full set, 50 magic damage is refused and health stays at 20.
        assertFalse(player.hurt(magic, 50));
        assertEquals(20, player.getHealth());
        // The immunity also holds for a non-player wearer.
        assertFalse(wear(EntityType.WITHER_SKELETON.create(server.overworld()), 4, 5, 6, 7).hurt(magic, 50));
    }

    @Test
    void values() throws Exception {
        Host.start("server");
        // Entry i in each table belongs to armor(i): the first four are alloy pieces with
        // toughness 3, the last four astral pieces with toughness 7.
        int[] durability = {495, 720, 675, 585, 440, 640, 600, 520}, defense = {3, 8, 6, 3, 5, 9, 7, 5};
        for (int i = 0; i < 8; i++) {
            var armor = armor(i);
            var stack = new ItemStack(armor);
            // The message is the index, so a failure names the piece.
            assertTrue(stack.getMaxDamage() == durability[i] && stack.isFireResistant() && armor.getDefense() == defense[i] && armor.getToughness() == (i < 4 ? 3 : 7), "" + i);
        }
        var sword = new ItemStack(TalneLio.ASTRAL_CRYSTAL_SWORD.get());
        assertEquals(1, sword.getMaxStackSize());
        // The sword must carry exactly these two modifiers in this order: attack damage 154 and
        // attack speed -2.4.
        assertEquals(List.of(new Entry(Attributes.ATTACK_DAMAGE, 154), new Entry(Attributes.ATTACK_SPEED, -2.4F)), sword.getAttributeModifiers().modifiers());
    }

    private static ArmorItem armor(int index) {
        return List.of(TalneLio.ALLOY_HELMET, TalneLio.ALLOY_CHESTPLATE, TalneLio.ALLOY_LEGGINGS, TalneLio.ALLOY_BOOTS,
                TalneLio.ASTRAL_HELMET, TalneLio.ASTRAL_CHESTPLATE, TalneLio.ASTRAL_LEGGINGS, TalneLio.ASTRAL_BOOTS).get(index).get();
    }

    /**
     * Pieces are equipped in argument order, so a later piece replaces an earlier one bound for
     * the same slot.
     */
    private static <T extends LivingEntity> T wear(T entity, int... pieces) {
        for (int piece : pieces) {
            entity.setItemSlot(armor(piece).getType().getSlot(), new ItemStack(armor(piece)));
        }
        return entity;
    }
}
