// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = BuiltInRegistries.REGISTRY.get(key.registry()).get(key.location());
        return (T) Objects.requireNonNull(value, () -> "Trying to access unbound value: " + key.location());
    }

    @Override
    public R value() { return get(); }

    public ResourceLocation getId() { return key.location(); }
}
