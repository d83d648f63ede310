// Stand-in for the Minecraft host (DataFixerUpper): only what this mod calls.
package com.mojang.serialization;

import java.util.function.Function;

/** Turns values into plain data (numbers, maps) and back. */
public interface Codec<A> {
    Codec<Float> FLOAT = of(v -> v, o -> ((Number) o).floatValue());

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }

            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    /** Always the given value; writes nothing. */
    static <A> Codec<A> unit(A value) { return of(v -> java.util.Map.of(), o -> value); }

    static <A> Codec<A> unit(java.util.function.Supplier<A> value) { return of(v -> java.util.Map.of(), o -> value.get()); }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
