// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Map<ResourceKey<Level>, ClientLevel> clientLevels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final RecipeManager clientRecipeManager = new RecipeManager();
    private final List<TickTask> tasks = new ArrayList<>();
    private final long seed;
    private int tickCount;

    public MinecraftServer(long seed) { this.seed = seed; }

    /**
     * The game's server holds no client levels; here they live beside the server's.
     */
    public ServerLevel createLevel(ResourceKey<Level> dimension, boolean withClient) {
        if (withClient) {
            clientLevels.put(dimension, new ClientLevel(dimension, clientRecipeManager));
        }
        ServerLevel level = new ServerLevel(this, dimension);
        levels.put(dimension, level);
        return level;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public Collection<ServerLevel> getAllLevels() { return levels.values(); }

    public ClientLevel getClientLevel(ResourceKey<Level> dimension) { return clientLevels.get(dimension); }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public RecipeManager getClientRecipeManager() { return clientRecipeManager; }

    public long getSeed() { return seed; }

    public int getTickCount() { return tickCount; }

    public void tell(TickTask task) { tasks.add(task); }

    /**
     * Queued tasks all run on the next tick, whatever tick they carry; tasks queued while those
     * run wait one more tick.
     */
    public void tick() {
        tickCount++;
        List<TickTask> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(TickTask::run);
        levels.values().forEach(ServerLevel::tick);
        clientLevels.values().forEach(ClientLevel::tick);
    }
}
