// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Minecraft's reads and writes over a netty buffer. Packets stay in this JVM, so NBT travels as a copied tag beside the bytes. */
public class FriendlyByteBuf {
    private final ByteBuf f_130049_; // source
    /**
     * Tags stay in this wrapper, so another FriendlyByteBuf over the same ByteBuf finds none and
     * remove() throws.
     */
    private final Deque<CompoundTag> tags = new ArrayDeque<>();

    public FriendlyByteBuf(ByteBuf source) { f_130049_ = source; }

    public FriendlyByteBuf writeInt(int v) { f_130049_.writeInt(v); return this; }

    public int readInt() { return f_130049_.readInt(); }

    public FriendlyByteBuf writeBoolean(boolean v) { f_130049_.writeBoolean(v); return this; }

    public boolean readBoolean() { return f_130049_.readBoolean(); }

    public FriendlyByteBuf writeFloat(float v) { f_130049_.writeFloat(v); return this; }

    public float readFloat() { return f_130049_.readFloat(); }

    public FriendlyByteBuf m_130130_(int v) { // writeVarInt
        while ((v & ~0x7F) != 0) {
            f_130049_.writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        f_130049_.writeByte(v);
        return this;
    }

    public int m_130242_() { // readVarInt
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = f_130049_.readByte();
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
        // Sends the saved stack as one tag, where vanilla writes the item id, the count and the
        // tag.
        if (!stack.m_41619_()) m_130079_(stack.m_41739_(new CompoundTag()));
        return this;
    }

    public ItemStack m_130267_() { return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_; } // readItem
}
