package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import host.ClientHost;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.Test;

/**
 * Jobs 1 and 2: the mod loads in client mode with all of its entries, and its creative tab.
 */
class LoadTest {
    @Test
    void clientModeRegistersEveryEntryUnderTheModsNamespace() throws Exception {
        MinecraftServer server = Host.start("client");
        Map<Registry<?>, Integer> expected = Map.of(
                BuiltInRegistries.BLOCK, 17, BuiltInRegistries.ITEM, 41, BuiltInRegistries.BLOCK_ENTITY_TYPE, 1,
                BuiltInRegistries.ENTITY_TYPE, 1, BuiltInRegistries.ARMOR_MATERIAL, 1, BuiltInRegistries.CREATIVE_MODE_TAB, 1,
                BuiltInRegistries.MENU, 1, BuiltInRegistries.RECIPE_TYPE, 1, BuiltInRegistries.RECIPE_SERIALIZER, 1);
        expected.forEach((registry, count) -> assertEquals(count,
                (int) registry.keySet().stream().filter(id -> id.getNamespace().equals(TalneLio.MOD_ID)).count(), registry.key().location().toString()));
        assertEquals(TalneLio.STAR_TABLE_MENU.get(), BuiltInRegistries.MENU.get(ResourceLocation.fromNamespaceAndPath("talnelio", "star_crafting")));
        assertNotNull(server.getLevel(TalneLio.BORALANCES_DIMENSION));
        assertNotNull(server.getLevel(Level.OVERWORLD));

        // The Overlord has the attributes registerEntityAttributes gave it.
        BoralancesOverlord overlord = TalneLio.BORALANCES_OVERLORD.get().create(server.overworld());
        assertEquals(300.0, overlord.getAttribute(Attributes.MAX_HEALTH).getBaseValue());

        // TalneLioClient's handlers ran: its layer and renderer are there.
        assertTrue(ClientHost.LAYERS.containsKey(BoralancesOverlordModel.LAYER_LOCATION));
        assertTrue(ClientHost.PROVIDERS.containsKey(TalneLio.BORALANCES_OVERLORD.get()));

        // BoralancesCombatEvents listens on the game bus.
        var player = Host.player(server.overworld(), 0, 0, 0);
        for (var piece : List.of(TalneLio.ASTRAL_HELMET, TalneLio.ASTRAL_CHESTPLATE, TalneLio.ASTRAL_LEGGINGS, TalneLio.ASTRAL_BOOTS)) {
            player.setItemSlot(piece.get().getType().getSlot(), new ItemStack(piece.get()));
        }
        assertTrue(NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(player, new DamageSource("generic", null, null), 5)).isCanceled());
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderItsTitle() throws Exception {
        Host.start("client");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("talnelio", "boralances_star"));
        List<ItemStack> items = tab.getDisplayItems();
        assertEquals(41, items.size());
        assertEquals(TalneLio.BORALANCES_STAR_BLOCK_ITEM.get(), items.get(0).getItem());
        assertEquals(TalneLio.BORALANCES_IGNITER.get(), items.get(4).getItem());
        assertEquals(TalneLio.ASTRAL_CRYSTAL_SWORD.get(), items.get(31).getItem());
        assertEquals(TalneLio.LOVIUM.get(), items.get(40).getItem());
        assertEquals(41, items.stream().map(ItemStack::getItem).distinct().count());
        assertEquals(TalneLio.BORALANCES_STAR_BLOCK_ITEM.get(), tab.getIconItem().getItem());
        assertEquals("Boralances", tab.getDisplayName().getString());
    }
}
