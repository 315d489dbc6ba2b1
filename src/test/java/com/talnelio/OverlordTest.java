/*
 * Runs a single long scenario in the Boralances level. It places an altar, summons the Overlord
 * with sigils and checks the messages, the spawn point and the arena blocks. It then checks attack
 * timing by distance and the health jumps and phase changes after health is set. Finally it checks
 * that phase and cooldown survive save and load, and which drops fall on death.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** An altar summons the Overlord, which fights by phase and drops its loot. */
class OverlordTest {
    @Test
    void summonedOverlordFightsByPhase() throws Exception {
        var server = Host.start("server");
        var level = server.getLevel(TalneLio.BORALANCES_DIMENSION);
        var altar = new BlockPos(0, 64, 0);
        level.setBlock(altar, TalneLio.BOSS_ALTAR.get().defaultBlockState(), 3);
        var player = Host.player(level, 53, 66, 0);
        var sigils = new ItemStack(TalneLio.BOSS_SIGIL.get(), 2);
        // The first click summons and uses one sigil; the second is refused because the Overlord
        // exists, so one sigil of two is left.
        Host.rightClick(player, sigils, altar, null);
        Host.rightClick(player, sigils, altar, null);
        // Activating in the overworld is refused with its own message.
        BoralancesBossAltarBlock.activate(server.overworld(), altar, player);
        assertEquals(List.of("The Boralances Overlord has awakened!", "The Overlord is already here.", "The altar only answers in The Boralances."),
                player.clientMessages.stream().map(message -> message.getString()).toList());
        // The player was added first, so the Overlord is the second entity.
        var overlord = (BoralancesOverlord) level.getAllEntities().get(1);
        // The Overlord stands centred on the altar, 2.5 blocks above it; the offsets (5, 0, 0) and
        // (4, 3, 4) sample the arena's void stone and astral crystal.
        assertEquals(List.of(1, .5, 66.5, .5, TalneLio.VOID_STONE.get(), TalneLio.ASTRAL_CRYSTAL_BLOCK.get()),
                List.of(sigils.getCount(), overlord.getX(), overlord.getY(), overlord.getZ(),
                        level.getBlockState(altar.offset(5, 0, 0)).getBlock(), level.getBlockState(altar.offset(4, 3, 4)).getBlock()));
        overlord.setTarget(player);
        // From x 53 the target takes no damage in 70 ticks.
        Host.tick(server, 70);
        assertEquals(20, player.getHealth());
        overlord.setTarget(null);
        Host.tick(server, 5);
        overlord.setTarget(player);
        // At x 5 the player survives 79 ticks and dies on the 80th.
        player.setPos(5, 66, 0);
        Host.tick(server, 79);
        assertEquals(20, player.getHealth());
        Host.tick(server, 1);
        assertFalse(player.isAlive());
        overlord.setTarget(Host.player(level, 5, 66, 0));
        // Health rises from 70,000 to 71,000 within five ticks, in phase four with fire
        // resistance.
        overlord.setHealth(70_000);
        Host.tick(server, 5);
        var copy = TalneLio.BORALANCES_OVERLORD.get().create(level);
        // A copy loaded from the saved tag keeps phase four and an ability cooldown of 13.
        copy.load(overlord.saveWithoutId(new CompoundTag()));
        assertEquals(List.of(71_000f, 4, true, 4, 13), List.of(overlord.getHealth(), overlord.getPhase(), overlord.hasEffect(MobEffects.FIRE_RESISTANCE),
                copy.getPhase(), copy.saveWithoutId(new CompoundTag()).getInt("BoralancesAbilityCooldown")));
        // Health of 39,500 becomes 40,000 after two ticks, in phase five.
        overlord.setHealth(39_500);
        Host.tick(server, 2);
        assertEquals(List.of(40_000f, 5), List.of(overlord.getHealth(), overlord.getPhase()));
        // A killing blow drops a void heart and then an astral crystal shard inside the bounding
        // box.
        overlord.hurt(overlord.damageSources().magic(), 1e6f);
        assertEquals(List.of(TalneLio.VOID_HEART.get(), TalneLio.ASTRAL_CRYSTAL_SHARD.get()),
                level.getEntitiesOfClass(ItemEntity.class, overlord.getBoundingBox()).stream().map(drop -> drop.getItem().getItem()).toList());
    }
}
