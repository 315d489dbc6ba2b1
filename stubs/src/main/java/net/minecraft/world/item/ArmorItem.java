// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }

    public int getDefense() { return material.value().getDefense(type); }

    public float getToughness() { return material.value().toughness(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13), BODY(EquipmentSlot.BODY, 16);

        private final EquipmentSlot slot;
        private final int durabilityBase;

        Type(EquipmentSlot slot, int durabilityBase) {
            this.slot = slot;
            this.durabilityBase = durabilityBase;
        }

        public int getDurability(int factor) { return durabilityBase * factor; }

        public EquipmentSlot getSlot() { return slot; }
    }
}
