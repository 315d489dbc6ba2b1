/*
 * Runs a 7 by 7 crafting grid that recomputes a single output from the star table recipe type
 * whenever the grid changes. Slots are laid out as the result at 0, the grid at 1–49, the main
 * inventory at 50–76 and the hotbar at 77–85, and quickMoveStack routes shift-clicks by these
 * ranges. The recipe lookup only runs on the server through the level access. Closing the menu
 * hands the grid contents back to the player.
 */
package com.talnelio;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;

public final class TalneLioTableMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;
    /**
     * Start and end pairs are half-open ranges. The grid's 49 slots follow directly after the
     * result slot.
     */
    private static final int CRAFT_SLOT_START = 1;
    private static final int CRAFT_SLOT_END = 50;
    /**
     * 27 main-inventory slots take 50–76, and the 9 hotbar slots take 77–85.
     */
    private static final int INV_SLOT_START = 50;
    private static final int INV_SLOT_END = 77;
    private static final int USE_ROW_SLOT_START = 77;
    private static final int USE_ROW_SLOT_END = 86;

    private final TransientCraftingContainer craftSlots;
    private final ResultContainer resultSlots;
    private final ContainerLevelAccess access;
    private final Player player;
    /**
     * The cached check remembers the last matched recipe, so a repeated lookup on the same grid
     * contents is cheaper.
     */
    private final RecipeManager.CachedCheck<CraftingInput, TalneLioTableRecipe> recipeCheck;

    public TalneLioTableMenu(int containerId, Inventory inventory) {
        // Used on the client. A NULL access makes execute a no-op, so the client never computes
        // results or clears the grid itself.
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public TalneLioTableMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(TalneLio.STAR_TABLE_MENU.get(), containerId);
        this.player = inventory.player;
        this.access = access;
        this.craftSlots = new TransientCraftingContainer(this, TalneLioTableRecipe.GRID_WIDTH, TalneLioTableRecipe.GRID_HEIGHT);
        this.resultSlots = new ResultContainer();
        this.recipeCheck = RecipeManager.createCheck(TalneLio.STAR_TABLE_RECIPE_TYPE.get());

        // Added first so its menu index is 0, matching RESULT_SLOT.
        this.addSlot(new ResultSlot(player, craftSlots, resultSlots, RESULT_SLOT, 260, 75));

        for (int row = 0; row < TalneLioTableRecipe.GRID_HEIGHT; ++row) {
            for (int column = 0; column < TalneLioTableRecipe.GRID_WIDTH; ++column) {
                // Container indices are row-major, and the position steps 18 pixels per cell. For
                // example, row 2, column 3 is container index 17, menu slot 18, at pixel position
                // 68, 58.
                this.addSlot(new Slot(craftSlots, column + row * TalneLioTableRecipe.GRID_WIDTH, 14 + column * 18, 22 + row * 18));
            }
        }

        addPlayerInventory(inventory);
    }

    private void addPlayerInventory(Inventory inventory) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player inventory indices 9–35 are the main rows. The hotbar's 0–8 are added
                // afterwards, so they land at menu indices 77–85.
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 10 + column * 18, 154 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(inventory, column, 10 + column * 18, 208));
        }
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        // Only grid edits recompute the output. Changes to the result container, such as taking
        // the output, stop here.
        if (container != craftSlots) {
            return;
        }

        access.execute((level, position) -> {
            if (level.isClientSide()) {
                return;
            }

            CraftingInput input = craftSlots.asCraftInput();
            ItemStack result = ItemStack.EMPTY;
            // With no match the result stays EMPTY, so a stale output is cleared.
            var recipe = recipeCheck.getRecipeFor(input, level);
            if (recipe.isPresent()) {
                // Records which recipe produced the output on the result container.
                resultSlots.setRecipeUsed(recipe.get());
                result = recipe.get().value().assemble(input, level.registryAccess());
            }

            resultSlots.setItem(RESULT_SLOT, result);
            // Pushes the new result slot to the client straight away.
            broadcastChanges();
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack copiedStack = ItemStack.EMPTY;
        Slot slot = getSlot(index);
        if (slot == null || !slot.hasItem()) {
            return copiedStack;
        }

        ItemStack originalStack = slot.getItem();
        copiedStack = originalStack.copy();

        // On the output, onCraftedBy fires first, and the stack then fills the hotbar and
        // inventory from the end, since reverse is true. onQuickCraft then accounts for the
        // crafted amount.
        if (index == RESULT_SLOT) {
            originalStack.getItem().onCraftedBy(originalStack, player.level(), player);
            if (!moveItemStackTo(originalStack, INV_SLOT_START, USE_ROW_SLOT_END, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(originalStack, copiedStack);
        } else if (index >= CRAFT_SLOT_START && index < CRAFT_SLOT_END) {
            if (!moveItemStackTo(originalStack, INV_SLOT_START, USE_ROW_SLOT_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (index >= INV_SLOT_START && index < USE_ROW_SLOT_END) {
            // Shift-clicking from the inventory or hotbar feeds the crafting grid, not the other
            // player section.
            if (!moveItemStackTo(originalStack, CRAFT_SLOT_START, CRAFT_SLOT_END, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(originalStack, INV_SLOT_START, USE_ROW_SLOT_END, false)) {
            return ItemStack.EMPTY;
        }

        if (originalStack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Returning EMPTY when nothing moved ends the repeated quick-move calls.
        if (originalStack.getCount() == copiedStack.getCount()) {
            return ItemStack.EMPTY;
        }

        // On the result slot, onTake also consumes the grid ingredients.
        slot.onTake(player, originalStack);
        broadcastChanges();
        return copiedStack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Returns the grid items to the player, or drops them if they do not fit. Only the server
        // does this, because the client's access is NULL.
        access.execute((level, position) -> clearContainer(player, craftSlots));
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu when the player is too far away or the block at the position is no
        // longer the star crafting table.
        return stillValid(access, player, TalneLio.STAR_CRAFTING_TABLE.get());
    }

    public Container getCraftSlots() {
        return craftSlots;
    }

    public Container getResultSlots() {
        return resultSlots;
    }
}
