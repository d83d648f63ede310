// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult f_19085_;
    /**
     * The object argument is dropped in this stub, unlike the game's class, which keeps it for
     * getObject.
     */
    public InteractionResultHolder(InteractionResult result, T object) { f_19085_ = result; }
    public InteractionResult m_19089_() { return f_19085_; }
    public static <T> InteractionResultHolder<T> m_19090_(T t) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, t); }
    public static <T> InteractionResultHolder<T> m_19096_(T t) { return new InteractionResultHolder<>(InteractionResult.CONSUME, t); }
    public static <T> InteractionResultHolder<T> m_19098_(T t) { return new InteractionResultHolder<>(InteractionResult.PASS, t); }
    public static <T> InteractionResultHolder<T> m_19100_(T t) { return new InteractionResultHolder<>(InteractionResult.FAIL, t); }
    public static <T> InteractionResultHolder<T> m_19092_(T t, boolean clientSide) { return clientSide ? m_19090_(t) : m_19096_(t); }
}
