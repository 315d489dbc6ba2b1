// Stand-in for Minecraft's RandomizableContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    private ResourceKey<LootTable> lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }

    /**
     * The seed is ignored here.
     */
    public void setLootTableSeed(long seed) { }

    public void unpackLootTable(Player player) {
        if (lootTable == null) {
            return;
        }
        // Stacks fill slots in order from 0 rather than random slots as in the real fill; the
        // player is ignored.
        int slot = 0;
        for (ItemStack stack : LootTable.load(lootTable).getRandomItems()) {
            items.set(slot++, stack);
        }
        lootTable = null;
    }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
