// Stand-in for Minecraft's MenuScreens: keeps each menu type's screen constructor.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    private static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }

    // Not the real one (game, container id): makes the screen for an open menu.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen create(T menu, Inventory inventory, Component title) {
        return ((ScreenConstructor<T, ?>) SCREENS.get(menu.getType())).fromPacket(title, menu, inventory);
    }

    interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        // Not the real one (title, type, game, container id).
        default U fromPacket(Component title, T menu, Inventory inventory) { return create(menu, inventory, title); }

        U create(T menu, Inventory inventory, Component title);
    }
}
