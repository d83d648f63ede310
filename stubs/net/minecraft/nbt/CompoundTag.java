// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

// Values are Tags or boxed primitives / String / int[] (their vanilla tag id is computed).
public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order; vanilla uses a HashMap, so its key order is not insertion
     * order.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return c;
    }
    static byte idOf(Object v) {
        if (v instanceof Tag t) return t.m_7060_();
        if (v instanceof Byte || v instanceof Boolean) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        return 11;
    }
    private Number num(String k) { Object v = map.get(k); return v instanceof Boolean b ? (b ? 1 : 0) : v instanceof Number n ? n : 0; }

    public Set<String> m_128431_() { return map.keySet(); }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public boolean m_128425_(String k, int type) {
        if (!map.containsKey(k)) return false;
        byte id = idOf(map.get(k));
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }
    public void m_128473_(String k) { map.remove(k); }
    /**
     * Returns the tag just passed and stores null, where vanilla returns the previous tag and
     * rejects null.
     */
    public Tag m_128365_(String k, Tag t) { map.put(k, t instanceof Primitive p ? p.value : t); return t; }
    // get: a primitive comes back as a tag holding its value, which put stores back as that value.
    public Tag m_128423_(String k) {
        Object v = map.get(k);
        return v == null || v instanceof Tag ? (Tag) v : new Primitive(v);
    }
    private record Primitive(Object value) implements Tag {
        public byte m_7060_() { return idOf(value); }
        public Tag m_6426_() { return this; }
        public String toString() { return String.valueOf(value); }
    }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public void m_128344_(String k, byte v) { map.put(k, v); }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public boolean m_128471_(String k) { return num(k).byteValue() != 0; }
    public void m_128376_(String k, short v) { map.put(k, v); }
    public short m_128448_(String k) { return num(k).shortValue(); }
    public void m_128356_(String k, long v) { map.put(k, v); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public void m_128347_(String k, double v) { map.put(k, v); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public int[] m_128465_(String k) { return map.get(k) instanceof int[] a ? a : new int[0]; }
    public void m_128362_(String k, UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        map.put(k, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public boolean m_128403_(String k) { return map.get(k) instanceof int[] a && a.length == 4; }
    public UUID m_128342_(String k) {
        // A shorter array throws ArrayIndexOutOfBoundsException and a longer one is cut to four
        // ints, where vanilla throws IllegalArgumentException.
        int[] a = m_128465_(k);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int elemType) {
        return map.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == elemType) ? l : new ListTag();
    }
    /**
     * Compares printed text, so byte 1 and int 1 under one key count as equal, unlike vanilla.
     */
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        map.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return sb.append('}').toString();
    }
}
