// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
    /**
     * Only durability is set; Minecraft adds a tool component too.
     */
    public SwordItem(Tier tier, Properties properties) { super(properties.durability(tier.getUses())); }

    public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, attackDamage + tier.getAttackDamageBonus())
                .add(Attributes.ATTACK_SPEED, attackSpeed)
                .build();
    }
}
