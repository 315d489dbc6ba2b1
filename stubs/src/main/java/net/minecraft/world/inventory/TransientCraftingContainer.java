// Stand-in for Minecraft's TransientCraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.withSize(width * height, ItemStack.EMPTY);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        menu.slotsChanged(this);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = items.get(slot).split(amount);
        if (!taken.isEmpty()) {
            menu.slotsChanged(this);
        }
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }

    public CraftingInput asCraftInput() { return CraftingInput.of(width, height, items); }
}
