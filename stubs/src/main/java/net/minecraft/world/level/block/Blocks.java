// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    public static final Block DEEPSLATE = register("deepslate", new Block(BlockBehaviour.Properties.of()));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block(BlockBehaviour.Properties.of()));
    /**
     * A plain Block here, so none of the real respawn anchor's behaviour applies.
     */
    public static final Block RESPAWN_ANCHOR = register("respawn_anchor", new Block(BlockBehaviour.Properties.of()));
    public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
