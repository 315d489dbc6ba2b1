/*
 * Writes six star-crafting recipe variants into a temporary data pack and starts a client-mode
 * server. It checks that client and server describe the pack's recipes alike, then crafts through
 * the table's menu. It also checks that leaving the table returns the items, and that the menu
 * type opens the table screen.
 */
package com.talnelio;

import host.ClientHost;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The star table and its recipes. */
class StarTableTest {
    @Test
    void tableCraftsPackRecipes(@TempDir Path dataPack) throws Exception {
        // The base pattern is seven rows of seven, with "AA" at the start of the first row.
        String ingredient = "{'item':'talnelio:lovium'}", pattern = "},'pattern':['AA     '" + ",'       '".repeat(6) + "]";
        // Variants: 0 base; 1 moves A right and sets category, group and notification; 2 drops a
        // row; 3 adds a two-character key; 4 keys the space; 5 uses the undefined key C.
        String[] variants = {pattern, pattern.replace("AA", " A") + ",'category':'building','group':'g','show_notification':false",
                pattern.replace(",'       ']", "]"), ",'AB':" + ingredient + pattern, ",' ':" + ingredient + pattern, pattern.replace("AA ", "AAC")};
        for (int i = 0; i < 6; i++) {
            Files.writeString(Files.createDirectories(dataPack.resolve("data/t/recipe")).resolve(i + ".json"),
                    ("{'type':'talnelio:star_crafting','result':'talnelio:boralium','key':{'A':" + ingredient + variants[i] + "}").replace('\'', '"'));
        }
        var server = Host.start("client", dataPack);
        var clientRecipes = describe(server.getClientRecipeManager());
        // The recipes sent to the client must describe the same as the server's.
        Assertions.assertEquals(describe(server.getRecipeManager()), clientRecipes);
        // The description must open with a misc recipe that shows its notification and end with
        // variant 1's building, group g, silent recipe.
        Assertions.assertTrue(clientRecipes.matches("\\[MISCtrue.*], BUILDINGgfalse[^,]*"));
        var player = Host.player(server.overworld(), 0, 1, 0);
        var inventory = player.getInventory();
        var lovium = TalneLio.LOVIUM.get();
        player.level().setBlock(player.blockPosition(), TalneLio.STAR_CRAFTING_TABLE.get().defaultBlockState(), 3);
        Host.rightClick(player, ItemStack.EMPTY, player.blockPosition(), Direction.UP);
        var menu = (TalneLioTableMenu) player.containerMenu;
        inventory.items.set(9, new ItemStack(lovium, 2));
        // Quick-moves the two lovium placed at inventory index 9, from menu slot 50, into the
        // grid.
        menu.clicked(50, 0, ClickType.QUICK_MOVE, player);
        menu.getSlot(2).set(new ItemStack(lovium, 2));
        // Picking up from result slot 0 crafts one boralium onto the cursor; the remaining lovium
        // still match, so a result stays.
        menu.clicked(0, 0, ClickType.PICKUP, player);
        Assertions.assertTrue(menu.getSlot(0).hasItem());
        // A lovium in grid slot 3 breaks the pattern and clears the result.
        menu.getSlot(3).set(new ItemStack(lovium));
        Assertions.assertFalse(menu.getSlot(0).hasItem());
        // Nine blocks away the player is out of the table's reach, so the next tick closes the
        // menu and returns grid and cursor items: 5 lovium minus 2 used leaves 3.
        player.setPos(9, 1, 0);
        server.tick();
        Assertions.assertEquals("[1 talnelio:boralium, 3 talnelio:lovium]", inventory.items.subList(0, 2) + "");
        Assertions.assertInstanceOf(TalneLioTableScreen.class, ClientHost.openScreen(TalneLio.STAR_TABLE_MENU.get().create(1, inventory), inventory, null));
    }

    String describe(RecipeManager manager) {
        // Keeps only namespace t recipes and joins category, group, notification flag, result and
        // ingredients for each.
        return "" + manager.getRecipes().stream().filter(holder -> holder.id().getNamespace().equals("t")).map(holder -> (TalneLioTableRecipe) holder.value())
                .map(recipe -> "" + recipe.category() + recipe.getGroup() + recipe.showNotification() + recipe.getResultItem(null) + recipe.getIngredients()).toList();
    }
}
