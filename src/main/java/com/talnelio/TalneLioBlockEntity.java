/*
 * Stores energy up to a fixed capacity through the NeoForge energy interface, and on each server
 * tick turns a full buffer into a dropped block item. After a drop it waits out a cooldown before
 * it can drop again. Other blocks fill it through receiveEnergy, and tick spends the whole
 * capacity through extractEnergy, then spawns the item just above the block. Energy and cooldown
 * are saved to NBT, and the same tag is sent to clients, so every real energy change and each drop
 * triggers a block update.
 */
package com.talnelio;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

public final class TalneLioBlockEntity extends BlockEntity implements IEnergyStorage {
    public static final int CAPACITY = 1_000_000_000;
    /**
     * The cost equals the capacity, so a drop needs a completely full buffer and empties it.
     */
    public static final int GENERATION_COST = CAPACITY;
    /**
     * Counted in server ticks, and tick lowers it by one per call.
     */
    public static final int GENERATION_COOLDOWN = 200;

    private int energy;
    private int cooldown;

    public TalneLioBlockEntity(BlockPos position, BlockState state) {
        super(TalneLio.BORALANCES_STAR_BLOCK_ENTITY.get(), position, state);
    }

    public static void tick(
            Level level,
            BlockPos position,
            BlockState state,
            TalneLioBlockEntity blockEntity
    ) {
        if (level.isClientSide()) {
            return;
        }
        // The decrement comes before the check below. After a drop sets 200, the 200th following
        // tick brings it to 0 and may drop again in that same tick.
        if (blockEntity.cooldown > 0) {
            blockEntity.cooldown--;
            blockEntity.setChanged();
        }
        if (blockEntity.cooldown > 0 || blockEntity.energy < GENERATION_COST) {
            return;
        }
        // Going through extractEnergy, rather than subtracting directly, also marks the block
        // changed and syncs it. The equality check refuses to drop on a partial extraction.
        if (blockEntity.extractEnergy(GENERATION_COST, false) != GENERATION_COST) {
            return;
        }

        ItemEntity drop = new ItemEntity(
                level,
                position.getX() + 0.5,
                position.getY() + 1.15,
                position.getZ() + 0.5,
                new ItemStack(TalneLio.BORALANCES_STAR_BLOCK_ITEM.get())
        );
        level.addFreshEntity(drop);
        // Set only after the entity is added, so a tick that returned early never starts a
        // cooldown.
        blockEntity.cooldown = GENERATION_COOLDOWN;
        blockEntity.setChanged();
        blockEntity.syncToClients();
    }

    private void syncToClients() {
        if (level != null) {
            // Old and new state are the same block state, because only block entity data changed.
            // Flag 3 combines neighbour notification with sending the update to clients.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    public int receiveEnergy(int amount, boolean simulate) {
        // canReceive turns false once full, so a full buffer reports 0, as does a zero or negative
        // offer.
        if (!canReceive() || amount <= 0) {
            return 0;
        }

        // Clipped to the free space. With 999,999,000 stored, an offer of 5,000 accepts 1,000.
        // Energy stays within 0..CAPACITY, so the subtraction cannot overflow.
        int accepted = Math.min(amount, CAPACITY - energy);
        if (!simulate && accepted > 0) {
            energy += accepted;
            setChanged();
            syncToClients();
        }
        return accepted;
    }

    @Override
    public int extractEnergy(int amount, boolean simulate) {
        if (!canExtract() || amount <= 0) {
            return 0;
        }

        // Limited by what is stored. canExtract is always true, so only non-positive requests
        // return 0 early.
        int extracted = Math.min(amount, energy);
        if (!simulate && extracted > 0) {
            energy -= extracted;
            setChanged();
            syncToClients();
        }
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return CAPACITY;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return energy < CAPACITY;
    }

    public int getCooldown() {
        return cooldown;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Energy", energy);
        tag.putInt("Cooldown", cooldown);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clamps loaded values, so a malformed tag cannot push energy outside 0..CAPACITY or make
        // the cooldown negative. Missing keys read as 0.
        energy = Math.max(0, Math.min(CAPACITY, tag.getInt("Energy")));
        cooldown = Math.max(0, tag.getInt("Cooldown"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The client update tag reuses the save format, so handleUpdateTag can load it with the
        // same clamping as a save.
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        loadAdditional(tag, registries);
    }
}
