// Stand-in for Minecraft's ClientLevel: the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RecipeManager recipeManager;

    /**
     * Minecraft's ClientLevel gets recipes from its connection instead.
     */
    public ClientLevel(ResourceKey<Level> dimension, RecipeManager recipeManager) {
        super(dimension, true);
        this.recipeManager = recipeManager;
    }

    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }
}
