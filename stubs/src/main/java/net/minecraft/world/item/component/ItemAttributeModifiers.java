// Stand-in for Minecraft's ItemAttributeModifiers.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public static Builder builder() { return new Builder(); }

    /**
     * A bare amount; Minecraft's entry carries a modifier and slot group.
     */
    public record Entry(Holder<Attribute> attribute, double amount) { }

    public static final class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(Holder<Attribute> attribute, double amount) {
            entries.add(new Entry(attribute, amount));
            return this;
        }

        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
    }
}
