// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties().fireResistant());
    /**
     * Plain Item here; Minecraft's template is a SmithingTemplateItem.
     */
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", new Item.Properties());
    public static final Item NETHER_STAR = register("nether_star", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }
}
