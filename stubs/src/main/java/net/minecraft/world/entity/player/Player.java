// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    // What displayClientMessage showed, in order.
    public final List<Component> clientMessages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {
            }
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public OptionalInt openMenu(MenuProvider provider) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }

    /**
     * Leaves containerMenu null here; Minecraft falls back to the player's inventory menu.
     */
    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
        }
    }

    public void displayClientMessage(Component message, boolean actionBar) { clientMessages.add(message); }

    /**
     * Measures feet to block center against distance alone; Minecraft measures from the eyes and
     * adds the player's interaction range.
     */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        return position().distanceToSqr(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) <= distance * distance;
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        if (containerMenu != null && !containerMenu.stillValid(this)) {
            closeContainer();
        }
    }
}
