// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putInt(String key, int value) { values.put(key, value); }

    /**
     * A stored -1.5F gives -1 here by truncation, while Minecraft's numeric tags floor it to -2.
     */
    public int getInt(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }

    public void putFloat(String key, float value) { values.put(key, value); }

    public float getFloat(String key) { return values.get(key) instanceof Number number ? number.floatValue() : 0.0F; }

    public void putDouble(String key, double value) { values.put(key, value); }

    public double getDouble(String key) { return values.get(key) instanceof Number number ? number.doubleValue() : 0.0D; }

    public void put(String key, CompoundTag tag) { values.put(key, tag); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
