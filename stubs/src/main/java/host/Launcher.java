// Stand-in host: loads the mod, fills the registries and makes the world, as the game does.
package host;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static String modId;
    private static IEventBus modBus;

    // Modes: client [data pack folder], server [data pack folder], data <output folder>.
    public static void main(String[] args) throws Exception {
        if (args[0].equals("data")) {
            runData(Path.of(args[1]));
            return;
        }
        MinecraftServer server = start(args[0], args.length > 1 ? Path.of(args[1]) : null);
        for (ResourceLocation id : BuiltInRegistries.REGISTRY.keySet()) {
            long count = BuiltInRegistries.REGISTRY.get(id).keySet().stream().filter(key -> key.getNamespace().equals(modId)).count();
            System.out.println("registry " + id + ": " + count + " " + modId + " entries");
        }
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println("level " + level.dimension().location());
        }
    }

    // Loads the mod once per JVM (its registries are static).
    @SuppressWarnings("unchecked")
    public static MinecraftServer start(String mode, Path dataPack) throws Exception {
        load(mode);
        boolean client = mode.equals("client");
        MinecraftServer server = new MinecraftServer(new Random().nextLong());
        server.createLevel(Level.OVERWORLD, client);
        // Only each dimension file's id is used; its contents, which the game decodes into a level
        // stem, are never read.
        for (String dimension : data("dimension", dataPack).keySet()) {
            server.createLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dimension)), client);
        }
        for (Map.Entry<String, Path> recipe : data("recipe", dataPack).entrySet()) {
            server.getRecipeManager().load(ResourceLocation.parse(recipe.getKey()), JsonParser.parseString(Files.readString(recipe.getValue())).getAsJsonObject());
        }
        for (RecipeHolder<?> holder : client ? server.getRecipeManager().getRecipes() : List.<RecipeHolder<?>>of()) {
            StreamCodec<RegistryFriendlyByteBuf, Recipe<?>> codec = (StreamCodec) holder.value().getSerializer().streamCodec();
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, holder.value());
            server.getClientRecipeManager().add(new RecipeHolder<>(holder.id(), codec.decode(buffer)));
        }
        return server;
    }

    public static void runData(Path output) throws Exception {
        load("data");
        DataGenerator generator = new DataGenerator(output);
        // The lookup holds an empty RegistryAccess rather than the built-in registries that the
        // game hands to data providers.
        modBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(RegistryAccess.EMPTY)));
        generator.run();
    }

    private static void load(String mode) throws Exception {
        if (modBus != null) {
            return;
        }
        Dist dist = mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        modBus = BusBuilder.builder().build();
        Path modRoot = Path.of(LOADER.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(modRoot)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList()) {
                String name = modRoot.relativize(file).toString().replace('/', '.').replace('\\', '.');
                // Not initialised, so a class for the other dist runs none of its code.
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, LOADER);
                if (type.isAnnotationPresent(Mod.class)) {
                    modId = type.getAnnotation(Mod.class).value();
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(Class.forName(type.getName(), true, LOADER));
                }
            }
        }
        // As the game's bootstrap does, the vanilla entries are registered before the mod's.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, EntityType.class, BlockEntityType.class, ArmorMaterials.class)) {
            Class.forName(vanilla.getName(), true, LOADER);
        }
        // In BuiltInRegistries' order: blocks and items before what is built from them.
        for (ResourceLocation registry : BuiltInRegistries.REGISTRY.keySet()) {
            modBus.post(new RegisterEvent(BuiltInRegistries.REGISTRY.get(registry)));
        }
        // No FMLCommonSetupEvent is posted, which the game fires on both sides, and no dedicated
        // server setup event is posted either.
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterCapabilitiesEvent());
        if (mode.equals("client")) {
            ClientHost.setup(modBus);
        }
    }

    // data/<ns>/<kind>/<path>.json in the classpath's folders and the data pack, by id.
    private static Map<String, Path> data(String kind, Path dataPack) throws Exception {
        Map<String, Path> found = new TreeMap<>();
        List<Path> roots = new ArrayList<>(dataPack == null ? List.of() : List.of(dataPack.resolve("data")));
        for (URL url : Collections.list(LOADER.getResources("data"))) {
            // Only folder roots are read, so data packed inside jars, which the game does load, is
            // skipped here.
            if (url.getProtocol().equals("file")) {
                roots.add(Path.of(url.toURI()));
            }
        }
        for (Path root : roots.stream().filter(Files::isDirectory).toList()) {
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> {
                    String path = root.relativize(file).toString().replace('\\', '/');
                    if (path.matches("[^/]+/" + kind + "/.+\\.json")) {
                        found.put(path.replaceFirst("/" + kind + "/(.+)\\.json", ":$1"), file);
                    }
                });
            }
        }
        return found;
    }
}
