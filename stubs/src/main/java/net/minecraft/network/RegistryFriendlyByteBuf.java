// Stand-in for Minecraft's RegistryFriendlyByteBuf: a growable byte array with a read index.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class RegistryFriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private void put(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
    }

    private int get() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return data[readerIndex++] & 0xFF;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) put(value & 0x7F | 0x80);
        put(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) value |= ((b = get()) & 0x7F) << shift;
        return value;
    }

    public RegistryFriendlyByteBuf writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) get();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public RegistryFriendlyByteBuf writeChar(int value) {
        put(value >>> 8);
        put(value);
        return this;
    }

    public char readChar() { return (char) (get() << 8 | get()); }

    public RegistryFriendlyByteBuf writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() { return get() != 0; }
}
