// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Ids come from one global counter and owner is ignored, where the game numbers ids per entity
     * class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor.id()); }

    public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor.id(), value); }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public Builder(Object entity) { }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            data.set(accessor, value);
            return this;
        }

        public SynchedEntityData build() { return data; }
    }
}
