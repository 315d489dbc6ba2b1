// Stand-in for Minecraft's BlockEntityType; the mod reaches Builder.of/build by reflection, so they stay non-public.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
            ResourceLocation.withDefaultNamespace("chest"), Builder.of(ChestBlockEntity::new, Blocks.CHEST).build(null));

    interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        /**
         * Factory and valid blocks are dropped, and build ignores its type, so the built type
         * keeps neither, unlike the real builder.
         */
        static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(); }

        BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(); }
    }
}
