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
        return ((ScreenConstructor<T, ?>) SCREENS.get(menu.getType())).create(menu, inventory, title);
    }

    interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
