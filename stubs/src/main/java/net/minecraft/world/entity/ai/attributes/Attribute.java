// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    protected Attribute(String descriptionId) { this.descriptionId = descriptionId; }

    public String getDescriptionId() { return descriptionId; }

    public double sanitizeValue(double value) { return value; }
}
