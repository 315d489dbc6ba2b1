// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    /**
     * One state per block here, with no properties.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public final BlockState defaultBlockState() { return defaultState; }

    public MutableComponent getName() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }
}
