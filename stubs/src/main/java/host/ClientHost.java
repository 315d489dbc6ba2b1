// Stand-in for the game's client: setup, screens, entity renderers, textures.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.awt.image.BufferedImage;
import java.util.HashMap;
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
    public static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();

    public static void setup(IEventBus modBus) {
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /**
     * The size is set directly and one frame drawn without init, which the game calls on a screen
     * before rendering it.
     */
    public static Screen openScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        Screen screen = MenuScreens.create(menu, inventory, title);
        screen.width = 640;
        screen.height = 360;
        screen.render(new GuiGraphics(), 0, 0, 0.0F);
        return screen;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> renderFrame(T entity, float partialTick, PoseStack pose, VertexConsumer buffer) {
        EntityRenderer<T> renderer = (EntityRenderer<T>) PROVIDERS.get(entity.getType()).create(new EntityRendererProvider.Context());
        renderer.render(entity, 0.0F, partialTick, pose, buffer, renderer.getPackedLightCoords(entity, partialTick));
        return renderer;
    }

    // Reads assets/<ns>/<path> once; fails when it is missing.
    public static BufferedImage texture(ResourceLocation id) {
        return TEXTURES.computeIfAbsent(id, key -> {
            try {
                return Objects.requireNonNull(ImageIO.read(ClientHost.class.getResource("/assets/" + key.getNamespace() + "/" + key.getPath())));
            } catch (Exception exception) {
                throw new IllegalStateException("Missing texture " + key, exception);
            }
        });
    }
}
