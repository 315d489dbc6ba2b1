// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    CreativeModeTab(Builder builder) { this.builder = builder; }

    /**
     * Row and column are ignored here; Minecraft's builder keeps them for the tab's position.
     */
    public static Builder builder(Row row, int column) { return new Builder(); }

    public Component getDisplayName() { return builder.displayName; }

    public ItemStack getIconItem() { return builder.iconGenerator.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Runs the generator afresh on each call, without operator permissions; Minecraft returns
        // contents cached by buildContents.
        builder.displayItemsGenerator.accept(new ItemDisplayParameters(false), items::add);
        return items;
    }

    public enum Row {
        TOP
    }

    public record ItemDisplayParameters(boolean hasPermissions) { }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
