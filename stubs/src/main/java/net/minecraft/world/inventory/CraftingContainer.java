// Stand-in for Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.CraftingInput;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    CraftingInput asCraftInput();
}
