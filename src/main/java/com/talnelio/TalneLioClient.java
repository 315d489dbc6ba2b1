/*
 * Registers client-only pieces on the mod event bus: the model layer and renderer for the overlord
 * entity, and, during client setup, the screen for the star table menu. The screen hookup builds a
 * dynamic proxy for MenuScreens' nested screen-constructor interface, whose create call builds a
 * TalneLioTableScreen. It then invokes MenuScreens' two-parameter register method reflectively
 * with the menu type and that proxy. A reflective failure becomes an IllegalStateException, which
 * aborts client setup.
 */
package com.talnelio;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "talnelio", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class TalneLioClient {
    private TalneLioClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread instead of running it inside the
        // parallel setup handler.
        event.enqueueWork(TalneLioClient::registerStarTableScreen);
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs the model's layer location with the builder for its body layer.
        event.registerLayerDefinition(BoralancesOverlordModel.LAYER_LOCATION, BoralancesOverlordModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each spawned overlord entity gets a BoralancesOverlordRenderer built by this constructor
        // reference.
        event.registerEntityRenderer(TalneLio.BORALANCES_OVERLORD.get(), BoralancesOverlordRenderer::new);
    }

    // MenuScreens.register is not public, so the screen constructor is supplied as a proxy and registered reflectively.
    private static void registerStarTableScreen() {
        try {
            // Class.forName needs the binary name, hence the $ between the outer and nested class.
            Class<?> constructorType = Class.forName("net.minecraft.client.gui.screens.MenuScreens$ScreenConstructor");
            // A proxy also routes toString, hashCode, equals and default methods, such as the one
            // the game opens the screen through, to this handler. The first three are answered by
            // identity, a default method runs its own body, and any other method returns null.
            InvocationHandler handler = (proxy, method, args) -> {
                // Matched by name and argument count rather than exact signature, so the three
                // arguments are cast to menu, inventory and title in that order.
                if ("create".equals(method.getName()) && args != null && args.length == 3) {
                    return new TalneLioTableScreen(
                            (TalneLioTableMenu) args[0],
                            (Inventory) args[1],
                            (Component) args[2]
                    );
                }
                if ("toString".equals(method.getName())) {
                    return "TalneLioTableScreenConstructor";
                }
                if ("hashCode".equals(method.getName())) {
                    return System.identityHashCode(proxy);
                }
                if ("equals".equals(method.getName())) {
                    // Equality by identity keeps it consistent with the identity hash above.
                    return proxy == args[0];
                }
                if (method.isDefault()) {
                    // The lookup is made private in the interface so that unreflectSpecial can
                    // call the default body itself. An ordinary reflective call on the proxy would
                    // re-enter this handler.
                    return MethodHandles.privateLookupIn(constructorType, MethodHandles.lookup()).unreflectSpecial(method, constructorType).bindTo(proxy).invokeWithArguments(args);
                }
                return null;
            };

            Object constructor = Proxy.newProxyInstance(
                    constructorType.getClassLoader(),
                    new Class<?>[]{constructorType},
                    handler
            );

            // Takes the first declared method named register with two parameters, so this depends
            // on there being just one such overload.
            Method register = Arrays.stream(MenuScreens.class.getDeclaredMethods())
                    .filter(candidate -> candidate.getName().equals("register"))
                    .filter(candidate -> candidate.getParameterCount() == 2)
                    .findFirst()
                    .orElseThrow();
            register.setAccessible(true);
            // The null receiver works because register is static. The menu type comes first, then
            // the constructor proxy.
            register.invoke(null, TalneLio.STAR_TABLE_MENU.get(), constructor);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Unable to register the Boralances Star Table screen", exception);
        }
    }
}
