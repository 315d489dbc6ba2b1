/*
 * Starts the mod in server mode: all 41 items still register, while the client-only subscriber's
 * model layer and renderer provider maps stay empty.
 */
package com.talnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ClientHost;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.Test;

/**
 * On a dedicated server the mod loads, and the client-only subscriber stays out.
 */
class ServerLoadTest {
    @Test
    void serverModeLoadsWithoutTheClientSubscriber() throws Exception {
        Host.start("server");
        assertEquals(41, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(TalneLio.MOD_ID)).count());
        assertTrue(ClientHost.LAYERS.isEmpty());
        assertTrue(ClientHost.PROVIDERS.isEmpty());
    }
}
