package com.talnelio;

import static org.junit.jupiter.api.Assertions.*;

import host.ClientHost;
import java.nio.file.*;
import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 4, 5: the star table and its recipes. */
class StarTableTest {
    @Test
    void tableCraftsPackRecipes(@TempDir Path d) throws Exception {
        String e = ",'       '".repeat(6), l = "{'item':'talnelio:lovium'}", q = "},'pattern':['AA     '" + e + "]";
        String[] v = {q, q.replace("AA", " A") + ",'category':'building','group':'g','show_notification':false",
                q.replace(e, e.substring(10)), ",'AB':" + l + q, ",' ':" + l + q, q.replace("AA ", "AAC")};
        for (int i = 0; i < 6; i++)
            Files.writeString(Files.createDirectories(d.resolve("data/t/recipe")).resolve(i + ".json"),
                    ("{'type':'talnelio:star_crafting','result':'talnelio:boralium','key':{'A':" + l + v[i] + "}").replace('\'', '"'));
        var s = Host.start("client", d);
        var c = r(s.getClientRecipeManager());
        assertEquals(r(s.getRecipeManager()), c);
        assertTrue(c.matches("\\[MISCtrue.*], BUILDINGgfalse[^,]*"));
        var p = Host.player(s.overworld(), 0, 1, 0);
        var i = p.getInventory();
        var a = TalneLio.LOVIUM.get();
        s.overworld().setBlock(p.blockPosition(), TalneLio.STAR_CRAFTING_TABLE.get().defaultBlockState(), 3);
        Host.rightClick(p, ItemStack.EMPTY, p.blockPosition(), Direction.UP);
        var m = (TalneLioTableMenu) p.containerMenu;
        i.items.set(9, new ItemStack(a, 2));
        m.clicked(50, 0, ClickType.QUICK_MOVE, p);
        m.getSlot(2).set(new ItemStack(a, 2));
        m.clicked(0, 0, ClickType.PICKUP, p);
        assertTrue(m.getSlot(0).hasItem());
        m.getSlot(3).set(new ItemStack(a));
        assertFalse(m.getSlot(0).hasItem());
        p.setPos(9, 1, 0);
        s.tick();
        assertEquals("[1 talnelio:boralium, 3 talnelio:lovium]", i.items.subList(0, 2) + "");
        assertInstanceOf(TalneLioTableScreen.class, ClientHost.openScreen(TalneLio.STAR_TABLE_MENU.get().create(1, i), i, null));
    }

    String r(RecipeManager m) {
        return "" + m.getRecipes().stream().filter(h -> h.id().getNamespace().equals("t")).map(h -> (TalneLioTableRecipe) h.value())
                .map(r -> "" + r.category() + r.getGroup() + r.showNotification() + r.getResultItem(null) + r.getIngredients()).toList();
    }
}
