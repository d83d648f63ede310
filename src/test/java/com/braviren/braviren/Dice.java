package com.braviren.braviren;

import java.lang.reflect.Field;
import java.util.function.IntUnaryOperator;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Fixes the rolls a test rests on, so that it holds whatever the random sequence. */
public final class Dice {
    /** Dice whose every roll below a bound comes up face(bound), and every fraction comes up fraction. */
    public static RandomSource fixed(IntUnaryOperator face, float fraction) {
        return new RandomSource() {
            public int m_188503_(int bound) { return face.applyAsInt(bound); }
            public float m_188501_() { return fraction; }
            public double m_188500_() { return fraction; }
            public boolean m_188499_() { return false; }
            public double m_188583_() { return 0.0; }
            public long m_188505_() { return 0L; }
        };
    }

    /** Gives an entity (or a level) these dice for all its own rolls. */
    public static <T> T roll(T owner, RandomSource dice) throws ReflectiveOperationException {
        Field random = owner instanceof Level ? Level.class.getField("f_46441_") : Entity.class.getField("f_19796_");
        random.setAccessible(true);
        random.set(owner, dice);
        return owner;
    }

    /** Every die the mob rolls comes up highest (or lowest), so its saves all pass (or all fail). */
    public static <T extends Entity> T rolls(T mob, boolean high) throws ReflectiveOperationException {
        return roll(mob, fixed(bound -> high ? bound - 1 : 0, 0.5F));
    }
}
