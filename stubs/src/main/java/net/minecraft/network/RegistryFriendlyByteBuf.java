// Stand-in for Minecraft's RegistryFriendlyByteBuf: a queue of values.
package net.minecraft.network;

import java.util.ArrayDeque;

/**
 * A read of the wrong type throws ClassCastException here, instead of misreading bytes.
 */
public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    private RegistryFriendlyByteBuf write(Object value) {
        values.add(value);
        return this;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) { return write(value); }
    public int readVarInt() { return (int) values.remove(); }
    public RegistryFriendlyByteBuf writeUtf(String text) { return write(text); }
    public String readUtf() { return (String) values.remove(); }
    public RegistryFriendlyByteBuf writeChar(int value) { return write((char) value); }
    public char readChar() { return (char) values.remove(); }
    public RegistryFriendlyByteBuf writeBoolean(boolean value) { return write(value); }
    public boolean readBoolean() { return (Boolean) values.remove(); }
}
