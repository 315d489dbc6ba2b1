/*
 * Starts the mod in client mode and checks what it registered. It counts the entries under the
 * talnelio namespace in each registry and checks that the Boralances level exists. It also checks
 * the Overlord's base health and that the client handlers added a model layer and a renderer
 * provider. A second test checks the creative tab's size, order, icon and title.
 */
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The mod loads in client mode with all of its entries, and its creative tab. */
class LoadTest {
    @Test
    void clientModeRegistersEveryEntryUnderTheModsNamespace() throws Exception {
        MinecraftServer server = Host.start("client");
        // These counts are exact, so adding or removing a registration means updating them; the 41
        // items also appear in the tab test and ServerLoadTest.
        Map<Registry<?>, Integer> expected = Map.of(BuiltInRegistries.BLOCK, 17, BuiltInRegistries.ITEM, 41,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, 1, BuiltInRegistries.ENTITY_TYPE, 1, BuiltInRegistries.ARMOR_MATERIAL, 1,
                BuiltInRegistries.CREATIVE_MODE_TAB, 1, BuiltInRegistries.MENU, 1, BuiltInRegistries.RECIPE_TYPE, 1,
                BuiltInRegistries.RECIPE_SERIALIZER, 1);
        // Only ids in the talnelio namespace are counted, so vanilla entries do not affect the
        // totals.
        expected.forEach((registry, count) -> assertEquals(count,
                (int) registry.keySet().stream().filter(id -> id.getNamespace().equals("talnelio")).count()));
        assertNotNull(server.getLevel(TalneLio.BORALANCES_DIMENSION));
        BoralancesOverlord overlord = TalneLio.BORALANCES_OVERLORD.get().create(server.overworld());
        // The base value is checked, not the current health.
        assertEquals(300.0, overlord.getAttribute(Attributes.MAX_HEALTH).getBaseValue());
        // TalneLioClient's handlers ran.
        assertTrue(ClientHost.LAYERS.containsKey(BoralancesOverlordModel.LAYER_LOCATION));
        assertTrue(ClientHost.PROVIDERS.containsKey(TalneLio.BORALANCES_OVERLORD.get()));
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderItsTitle() throws Exception {
        Host.start("client");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("talnelio", "boralances_star"));
        List<ItemStack> items = tab.getDisplayItems();
        // 41 entries with 41 distinct items means each registered item appears once.
        assertEquals(41, items.size());
        assertEquals(41, items.stream().map(ItemStack::getItem).distinct().count());
        // Spot checks at positions 0, 4, 31 and 40; position 40 is the last entry.
        assertEquals(List.of(TalneLio.BORALANCES_STAR_BLOCK_ITEM.get(), TalneLio.BORALANCES_IGNITER.get(), TalneLio.ASTRAL_CRYSTAL_SWORD.get(),
                TalneLio.LOVIUM.get()), List.of(items.get(0).getItem(), items.get(4).getItem(), items.get(31).getItem(), items.get(40).getItem()));
        assertEquals(TalneLio.BORALANCES_STAR_BLOCK_ITEM.get(), tab.getIconItem().getItem());
        assertEquals("Boralances", tab.getDisplayName().getString());
    }
}
