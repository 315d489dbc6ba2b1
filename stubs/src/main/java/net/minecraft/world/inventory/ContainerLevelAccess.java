// Stand-in for Minecraft's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() {
        @Override
        public <T> T evaluate(BiFunction<Level, BlockPos, T> function, T defaultValue) { return defaultValue; }
    };

    static ContainerLevelAccess create(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> T evaluate(BiFunction<Level, BlockPos, T> function, T defaultValue) { return function.apply(level, pos); }
        };
    }

    <T> T evaluate(BiFunction<Level, BlockPos, T> function, T defaultValue);

    default void execute(BiConsumer<Level, BlockPos> action) {
        evaluate((level, pos) -> {
            action.accept(level, pos);
            return null;
        }, null);
    }
}
