package com.talnelio;

import static com.talnelio.TalneLio.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 8, 9: an altar summons the Overlord, which fights by phase and drops its loot. */
class OverlordTest {
    @Test
    void summonedOverlordFightsByPhase() throws Exception {
        var s = Host.start("server");
        var l = s.getLevel(BORALANCES_DIMENSION);
        var p = new BlockPos(0, 64, 0);
        l.setBlock(p, BOSS_ALTAR.get().defaultBlockState(), 3);
        var u = Host.player(l, 53, 66, 0);
        var i = new ItemStack(BOSS_SIGIL.get(), 2);
        Host.rightClick(u, i, p, null);
        Host.rightClick(u, i, p, null);
        BoralancesBossAltarBlock.activate(s.overworld(), p, u);
        assertEquals(List.of("The Boralances Overlord has awakened!", "The Overlord is already here.", "The altar only answers in The Boralances."),
                u.clientMessages.stream().map(m -> m.getString()).toList());
        var o = (BoralancesOverlord) l.getAllEntities().get(1);
        assertEquals(List.of(1, .5, 66.5, .5, VOID_STONE.get(), ASTRAL_CRYSTAL_BLOCK.get()), List.of(i.getCount(), o.getX(), o.getY(), o.getZ(),
                l.getBlockState(p.offset(5, 0, 0)).getBlock(), l.getBlockState(p.offset(4, 3, 4)).getBlock()));
        o.setTarget(u);
        Host.tick(s, 70);
        assertEquals(20, u.getHealth());
        o.setTarget(null);
        Host.tick(s, 5);
        o.setTarget(u);
        u.setPos(5, 66, 0);
        Host.tick(s, 79);
        assertEquals(20, u.getHealth());
        Host.tick(s, 1);
        assertFalse(u.isAlive());
        o.setTarget(Host.player(l, 5, 66, 0));
        o.setHealth(70_000);
        Host.tick(s, 5);
        assertEquals(List.of(71_000f, 4, true), List.of(o.getHealth(), o.getPhase(), o.hasEffect(MobEffects.FIRE_RESISTANCE)));
        var n = BORALANCES_OVERLORD.get().create(l);
        n.load(o.saveWithoutId(new CompoundTag()));
        assertEquals(List.of(4, 13), List.of(n.getPhase(), n.saveWithoutId(new CompoundTag()).getInt("BoralancesAbilityCooldown")));
        o.hurt(o.damageSources().magic(), 1e6f);
        assertEquals(List.of(VOID_HEART.get(), ASTRAL_CRYSTAL_SHARD.get()),
                l.getEntitiesOfClass(ItemEntity.class, o.getBoundingBox()).stream().map(e -> e.getItem().getItem()).toList());
    }
}
