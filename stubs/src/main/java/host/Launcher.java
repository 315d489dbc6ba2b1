// Stand-in host: the launcher that does the game's part - loads the mod, fills the registries and makes the world.
package host;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger(Launcher.class);
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static String loadedMode;
    private static String modId;
    private static IEventBus modBus;

    private Launcher() { }

    /** Modes: client [data pack folder], server [data pack folder], data <output folder>. */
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

    /** Loads the mod (once per JVM) and makes a new server with its levels and recipes. */
    public static synchronized MinecraftServer start(String mode, Path dataPack) throws Exception {
        load(mode);
        boolean client = mode.equals("client");
        MinecraftServer server = new MinecraftServer(new Random().nextLong());
        server.createLevel(Level.OVERWORLD, client);
        for (ResourceLocation dimension : data("dimension", dataPack).keySet()) {
            server.createLevel(ResourceKey.create(Registries.DIMENSION, dimension), client);
        }
        data("recipe", dataPack).forEach((id, file) -> server.getRecipeManager().load(id, json(file)));
        if (client) {
            for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
                try {
                    server.getClientRecipeManager().add(new RecipeHolder<>(holder.id(), sendToClient(holder.value())));
                } catch (RuntimeException exception) {
                    LOGGER.error("Couldn't send recipe {} to the client", holder.id(), exception);
                }
            }
        }
        return server;
    }

    /** Loads the mod for data generation and runs every provider that GatherDataEvent created. */
    public static synchronized void runData(Path output) throws Exception {
        load("data");
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, CompletableFuture.<HolderLookup.Provider>completedFuture(RegistryAccess.EMPTY)));
        generator.run();
    }

    private static void load(String mode) throws Exception {
        if (loadedMode != null) {
            if (!loadedMode.equals(mode)) {
                throw new IllegalStateException("The mod's registries are static: this JVM loaded it for " + loadedMode);
            }
            return;
        }
        loadedMode = mode;
        Dist dist = mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        URL toml = LOADER.getResource("META-INF/neoforge.mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        modId = id.find() ? id.group(1) : null;
        modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId);
        Path root = path(toml.toURI()).getParent().getParent();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
            // Loaded without initialising, so a class for the other dist runs none of its code.
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, LOADER);
            if (type.isAnnotationPresent(Mod.class)) {
                Constructor<?> constructor = Class.forName(type.getName(), true, LOADER).getDeclaredConstructors()[0];
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : dist).toArray());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(Class.forName(type.getName(), true, LOADER));
            }
        }
        // As the game's bootstrap does, the vanilla entries are registered before the mod's.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, EntityType.class, BlockEntityType.class, ArmorMaterials.class)) {
            Class.forName(vanilla.getName(), true, LOADER);
        }
        // Registries in BuiltInRegistries' order: materials, blocks and items before what is built from them.
        for (ResourceLocation registry : BuiltInRegistries.REGISTRY.keySet()) {
            modBus.post(new RegisterEvent(BuiltInRegistries.REGISTRY.get(registry)));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterCapabilitiesEvent());
        if (mode.equals("client")) {
            ClientHost.setup(modBus);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> T sendToClient(T recipe) {
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) recipe.getSerializer().streamCodec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, recipe);
        return codec.decode(buffer);
    }

    /** data/<ns>/<kind>/<path>.json in every classpath root and the data pack folder, by id. */
    private static Map<ResourceLocation, Path> data(String kind, Path dataPack) throws IOException, URISyntaxException {
        Map<ResourceLocation, Path> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("data"))) {
            roots.add(path(url.toURI()));
        }
        if (dataPack != null) {
            roots.add(dataPack.resolve("data"));
        }
        for (Path root : roots.stream().filter(Files::isDirectory).toList()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.map(root::relativize).filter(file -> file.getNameCount() > 2
                        && file.getName(1).toString().equals(kind) && file.toString().endsWith(".json")).toList()) {
                    String path = file.subpath(2, file.getNameCount()).toString().replace('\\', '/');
                    found.put(ResourceLocation.fromNamespaceAndPath(file.getName(0).toString(), path.substring(0, path.length() - 5)), root.resolve(file));
                }
            }
        }
        return found;
    }

    private static JsonObject json(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static Path path(URI uri) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException openedBefore) {
            }
        }
        return Path.of(uri);
    }
}
