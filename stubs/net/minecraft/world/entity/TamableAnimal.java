// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

// An animal a player (or any living entity) can own.
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean f_21798_, f_21799_;
    @Nullable private UUID f_21800_;
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean m_21824_() { return f_21798_; }
    public void m_7105_(boolean tame) { f_21798_ = tame; }
    @Nullable public UUID m_21805_() { return f_21800_; }
    public void m_21816_(@Nullable UUID owner) { f_21800_ = owner; }
    /**
     * Only a server level resolves the owner here, so clients get null; Minecraft finds it among
     * the level's players on both sides.
     */
    @Nullable public LivingEntity m_269323_() { return f_21800_ != null && m_9236_() instanceof ServerLevel s && s.m_8791_(f_21800_) instanceof LivingEntity l ? l : null; }
    public boolean m_21827_() { return f_21799_; }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }
    public boolean m_7307_(Entity e) { return m_21824_() && (e == m_269323_() || m_269323_() != null && m_269323_().m_7307_(e)) || super.m_7307_(e); }
}
