// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override
    public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }

    public void onCraftedBy(ItemStack stack, Level level, Player player) { }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;

        /**
         * Unlike Minecraft, a stack size above one set after durability is accepted here;
         * Minecraft rejects such an item when it is built.
         */
        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
