// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final Codec<ItemStack> SIMPLE_ITEM_CODEC = json -> new ItemStack(item(json.getAsString()));
    /**
     * Writes count, item name and damage; Minecraft's codec writes the item's registry id and
     * changed components, and refuses an empty stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buffer, stack) -> {
                buffer.writeVarInt(stack.getCount());
                buffer.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                buffer.writeVarInt(stack.damage);
            },
            buffer -> {
                int count = buffer.readVarInt();
                ItemStack stack = new ItemStack(item(buffer.readUtf()), count);
                stack.damage = buffer.readVarInt();
                return stack;
            });

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item: " + id));
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { grow(-amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public int getMaxStackSize() { return getItem().properties.maxStackSize; }

    public boolean isStackable() { return getMaxStackSize() > 1; }

    public int getMaxDamage() { return getItem().properties.maxDamage; }

    public int getDamageValue() { return damage; }

    /**
     * Entity and slot are ignored and nothing spares the stack; Minecraft checks them, for example
     * skipping damage in creative mode.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getMaxDamage() > 0) {
            damage += amount;
            if (damage >= getMaxDamage()) {
                shrink(1);
                damage = 0;
            }
        }
    }

    public boolean isFireResistant() { return getItem().properties.fireResistant; }

    public ItemAttributeModifiers getAttributeModifiers() { return getItem().properties.attributeModifiers; }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public static boolean isSameItem(ItemStack first, ItemStack second) { return first.getItem() == second.getItem(); }

    /**
     * Only damage is compared, whereas Minecraft compares every data component.
     */
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return isSameItem(first, second) && first.damage == second.damage;
    }

    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
