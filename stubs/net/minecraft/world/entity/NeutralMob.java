// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

// A mob that stays angry at whoever hurt it for a while (anger time and target are saved).
public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    @Nullable UUID m_6120_();
    void m_6925_(@Nullable UUID target);
    void m_6825_();
    @Nullable LivingEntity m_5448_();
    void m_6710_(@Nullable LivingEntity target);
    void m_6703_(@Nullable LivingEntity attacker);
    boolean m_6779_(LivingEntity target);

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) tag.m_128362_("AngryAt", m_6120_());
    }
    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        if (level instanceof ServerLevel server) {
            // Vanilla returns here without touching the stored target; this stub clears it.
            if (!tag.m_128403_("AngryAt")) { m_6925_(null); return; }
            UUID uuid = tag.m_128342_("AngryAt");
            m_6925_(uuid);
            // Vanilla also restores a player attacker as last hurt by player; this stub restores
            // only a Mob.
            if (server.m_8791_(uuid) instanceof Mob mob) m_6703_(mob);
        }
    }
    default void m_21666_(ServerLevel level, boolean onlyNonPlayers) {
        LivingEntity target = m_5448_();
        UUID uuid = m_6120_();
        if ((target == null || target.m_21224_()) && uuid != null && level.m_8791_(uuid) instanceof Mob) {
            m_21662_();
            return;
        }
        if (target != null && !Objects.equals(uuid, target.m_20148_())) { m_6925_(target.m_20148_()); m_6825_(); }
        if (m_6784_() > 0 && (target == null || target.m_6095_() != EntityType.f_20532_ || !onlyNonPlayers)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }
    default boolean m_21674_(LivingEntity e) {
        if (!m_6779_(e)) return false;
        if (e.m_6095_() == EntityType.f_20532_ && e.m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46127_) && m_6784_() > 0 && m_6120_() == null) return true;
        return e.m_20148_().equals(m_6120_());
    }
    default void m_21662_() { m_6703_(null); m_6710_(null); m_6925_(null); m_7870_(0); }
}
