// Stand-in for the Minecraft host (DataFixerUpper): only what this mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** One field of a record codec: its codec and how to read it from the record. Records encode to a map of field name to data. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7) {
            return new P7<>(List.of(f1, f2, f3, f4, f5, f6, f7));
        }
    }

    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }

    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P7(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> out = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> f : fields) out.put(f.field.name, encodeField(f, value));
                return out;
            }, data -> {
                Map<String, Object> in = (Map<String, Object>) data;
                Object[] v = new Object[7];
                // A field absent from the map reaches its codec as null, so Codec.FLOAT throws a
                // NullPointerException here, where DataFixerUpper reports a missing key as an
                // error result instead.
                for (int i = 0; i < 7; i++) v[i] = fields.get(i).field.codec.decode(in.get(fields.get(i).field.name));
                return constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]);
            });
        }

        private static <O, F> Object encodeField(RecordCodecBuilder<O, F> f, O value) { return f.field.codec.encode(f.getter.apply(value)); }
    }
}
