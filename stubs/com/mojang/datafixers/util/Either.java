// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;
    private Either(L l, R r) { left = l; right = r; }
    public static <L, R> Either<L, R> left(L l) { return new Either<>(l, null); }
    public static <L, R> Either<L, R> right(R r) { return new Either<>(null, r); }
    public Optional<L> left() { return Optional.ofNullable(left); }
    public Optional<R> right() { return Optional.ofNullable(right); }
    /**
     * Chooses by null, so left(null) maps as a right; DataFixerUpper chooses by how it was made.
     */
    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return left != null ? l.apply(left) : r.apply(right); }
}
