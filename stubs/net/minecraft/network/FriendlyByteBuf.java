// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** A growable byte buffer read in the order written. Packets stay in this JVM, so NBT travels as a copied tag beside the bytes. */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;
    private final Deque<CompoundTag> tags = new ArrayDeque<>();

    private ByteBuffer put(int size) {
        if (writerIndex + size > bytes.length) bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
        ByteBuffer b = ByteBuffer.wrap(bytes, writerIndex, size);
        writerIndex += size;
        return b;
    }

    private ByteBuffer take(int size) {
        if (readerIndex + size > writerIndex) throw new IndexOutOfBoundsException("read past the end of the buffer");
        ByteBuffer b = ByteBuffer.wrap(bytes, readerIndex, size);
        readerIndex += size;
        return b;
    }

    public FriendlyByteBuf writeInt(int v) { put(4).putInt(v); return this; }

    public int readInt() { return take(4).getInt(); }

    public FriendlyByteBuf writeBoolean(boolean v) { put(1).put((byte) (v ? 1 : 0)); return this; }

    public boolean readBoolean() { return take(1).get() != 0; }

    public FriendlyByteBuf writeFloat(float v) { put(4).putFloat(v); return this; }

    public float readFloat() { return take(4).getFloat(); }

    public FriendlyByteBuf m_130130_(int v) { // writeVarInt
        while ((v & ~0x7F) != 0) {
            put(1).put((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        put(1).put((byte) v);
        return this;
    }

    public int m_130242_() { // readVarInt
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = take(1).get();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }



    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); } // writeEnum

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; } // readEnum

    public FriendlyByteBuf m_130079_(CompoundTag tag) { // writeNbt
        writeBoolean(tag != null);
        if (tag != null) tags.add(tag.m_6426_());
        return this;
    }

    public CompoundTag m_130260_() { return readBoolean() ? tags.remove() : null; } // readNbt

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) m_130079_(stack.m_41739_(new CompoundTag()));
        return this;
    }

    public ItemStack m_130267_() { return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_; } // readItem
}
