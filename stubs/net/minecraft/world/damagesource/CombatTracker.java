// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// The death message from the last damage taken ("death.attack.<msgId>", victim, killer).
public class CombatTracker {
    private final LivingEntity f_19276_;
    public CombatTracker(LivingEntity mob) { f_19276_ = mob; }
    public Component m_19293_() {
        DamageSource src = f_19276_.m_21225_();
        if (src == null) return Component.m_237110_("death.attack.generic", f_19276_.m_5446_());
        Entity killer = src.m_7639_();
        return killer == null ? Component.m_237110_("death.attack." + src.m_19385_(), f_19276_.m_5446_())
                : Component.m_237110_("death.attack." + src.m_19385_() + ".player", f_19276_.m_5446_(), killer.m_5446_());
    }
}
