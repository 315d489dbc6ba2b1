// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
    final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    /**
     * Ignores its arguments and never reuses one per name, unlike the real method.
     */
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
        return new BlockCapability<>();
    }

    public T getCapability(BlockEntity blockEntity, C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
