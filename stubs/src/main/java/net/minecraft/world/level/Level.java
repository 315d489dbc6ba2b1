// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;

/**
 * Positions are held in maps with no chunks, so a position never set reads as air and there is no
 * build-height check.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    // Sounds played, in order.
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    @Override
    public boolean isClientSide() { return clientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public RandomSource getRandom() { return random; }

    public abstract RecipeManager getRecipeManager();

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public MinecraftServer getServer() { return null; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Always returns true and replaces any block entity at the position, even for an unchanged
     * state; the real method can return false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        blockEntities.remove(pos);
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        if ((flags & 2) != 0) {
            sendBlockUpdated(pos, old, state, flags);
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /**
     * Ignores the heightmap type and counts every stored block: blocks at y 3 and 70 in one column
     * give 71, and an empty column gives -64.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        return blocks.keySet().stream().filter(pos -> pos.getX() == x && pos.getZ() == z)
                .mapToInt(pos -> pos.getY() + 1).reduce(getMinBuildHeight(), Math::max);
    }

    public int getMinBuildHeight() { return -64; }

    public int getMaxBuildHeight() { return 320; }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() { return entities; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.intersects(entity.getBoundingBox()) && predicate.test(entity)).toList();
    }

    /**
     * Records the sound rather than playing it; the other arguments are ignored.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }
}
