// Stand-in for Minecraft's client (the host's client part): client setup, screens, renderers, textures.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class ClientHost {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    /** Every texture loaded so far, in load order. */
    public static final Map<ResourceLocation, BufferedImage> TEXTURES = new LinkedHashMap<>();

    private ClientHost() {}

    public static void setup(IEventBus modBus) {
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(PROVIDERS));
    }

    /** Makes the screen registered for the menu's type, sizes it to a 640x360 window, renders it once. */
    public static Screen openScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        Screen screen = MenuScreens.create(menu, inventory, title);
        screen.width = 640;
        screen.height = 360;
        screen.render(new GuiGraphics(), 0, 0, 0.0F);
        return screen;
    }

    public static EntityRenderer<?> renderer(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalStateException("No renderer registered for " + type);
        }
        return provider.create(new EntityRendererProvider.Context(LAYERS));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> void renderFrame(T entity, float partialTick, PoseStack pose, VertexConsumer buffer) {
        EntityRenderer<T> renderer = (EntityRenderer<T>) renderer(entity.getType());
        renderer.render(entity, 0.0F, partialTick, pose, buffer, renderer.getPackedLightCoords(entity, partialTick));
    }

    /** Loads assets/<ns>/<path> from the classpath (once); fails when it is missing or not an image. */
    public static BufferedImage texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, loc -> {
            String path = "assets/" + loc.getNamespace() + "/" + loc.getPath();
            try {
                return Objects.requireNonNull(ImageIO.read(ClientHost.class.getClassLoader().getResource(path)));
            } catch (Exception e) {
                throw new IllegalStateException("Missing or unreadable texture " + path, e);
            }
        });
    }
}
