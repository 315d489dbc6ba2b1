// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();

    public static Builder builder() { return new Builder(); }

    public Map<Holder<Attribute>, AttributeInstance> createInstances() {
        Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();
        baseValues.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value)));
        return instances;
    }

    public static class Builder {
        private final AttributeSupplier supplier = new AttributeSupplier();

        public Builder add(Holder<Attribute> attribute, double value) {
            supplier.baseValues.put(attribute, value);
            return this;
        }

        /**
         * Later adds still change this supplier, while Minecraft freezes the builder here and
         * throws on further adds.
         */
        public AttributeSupplier build() { return supplier; }
    }
}
