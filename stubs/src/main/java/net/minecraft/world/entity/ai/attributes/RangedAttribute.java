// Stand-in for Minecraft's RangedAttribute, with maxValue as the mod's access transformer leaves it.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    public double maxValue;

    public RangedAttribute(String descriptionId, double maxValue) {
        super(descriptionId);
        this.maxValue = maxValue;
    }

    @Override
    public double sanitizeValue(double value) { return Math.min(maxValue, value); }
}
