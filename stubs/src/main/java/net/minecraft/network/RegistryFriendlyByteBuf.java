// Stand-in for Minecraft's RegistryFriendlyByteBuf: a queue of the values written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class RegistryFriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();

    private RegistryFriendlyByteBuf write(Object value) {
        values.add(value);
        return this;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) { return write(value); }
    public int readVarInt() { return (Integer) values.remove(); }
    public RegistryFriendlyByteBuf writeUtf(String text) { return write(text); }
    public String readUtf() { return (String) values.remove(); }
    public RegistryFriendlyByteBuf writeChar(int value) { return write((char) value); }
    public char readChar() { return (Character) values.remove(); }
    public RegistryFriendlyByteBuf writeBoolean(boolean value) { return write(value); }
    public boolean readBoolean() { return (Boolean) values.remove(); }
}
