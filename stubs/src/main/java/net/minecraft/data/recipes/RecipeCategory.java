// Stand-in for Minecraft's RecipeCategory.
package net.minecraft.data.recipes;

import java.util.Locale;

/**
 * Holds only MISC of the game's categories.
 */
public enum RecipeCategory {
    MISC;

    public String getFolderName() { return name().toLowerCase(Locale.ROOT); }
}
