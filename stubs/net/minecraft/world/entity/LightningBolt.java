// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import com.google.common.collect.Sets;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

// Vanilla bolt: flashes 1-3 times, then triggers the advancement and is removed; entities within 3 (6 up) of a flash catch fire once.
public class LightningBolt extends Entity {
    private int f_20860_; // life
    public long f_20859_; // seed
    private int f_20861_; // flashes
    private final Set<Entity> f_147134_ = Sets.newHashSet(); // hitEntities

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        f_20860_ = 2;
        f_20859_ = f_19796_.m_188505_();
        f_20861_ = f_19796_.m_188503_(3) + 1;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only logs the thunder; vanilla also plays the sound, powers a lightning rod and lights
        // fire here.
        if (f_20860_ == 2) m_9236_().events.add("lightning thunder at " + m_20183_());
        --f_20860_;
        if (f_20860_ < 0) {
            if (f_20861_ == 0) {
                if (m_9236_() instanceof net.minecraft.server.level.ServerLevel level) { // the lightning-strike advancement for players within 256
                    java.util.List<Entity> near = level.m_6249_(this, new AABB(m_20185_() - 15.0, m_20186_() - 15.0, m_20189_() - 15.0, m_20185_() + 15.0, m_20186_() + 6.0 + 15.0, m_20189_() + 15.0), e -> e.m_6084_() && !f_147134_.contains(e));
                    for (net.minecraft.server.level.ServerPlayer p : level.m_8795_(p -> p.m_20270_(this) < 256.0F)) net.minecraft.advancements.CriteriaTriggers.f_145089_.m_153391_(p, this, near);
                }
                m_146870_();
            } else if (f_20860_ < -f_19796_.m_188503_(10)) {
                --f_20861_;
                f_20860_ = 1;
                f_20859_ = f_19796_.m_188505_();
            }
        }
        if (f_20860_ >= 0 && !m_9236_().m_5776_()) {
            AABB box = new AABB(m_20185_() - 3.0, m_20186_() - 3.0, m_20189_() - 3.0, m_20185_() + 3.0, m_20186_() + 6.0 + 3.0, m_20189_() + 3.0);
            for (Entity e : m_9236_().m_6249_(this, box, Entity::m_6084_)) {
                // Each entity is only ignited once; vanilla calls thunderHit every live tick,
                // which also deals lightning damage.
                if (f_147134_.add(e)) e.m_20254_(8);
            }
        }
    }

    @Override
    protected void m_8097_() {}
    @Override
    protected void m_7378_(CompoundTag tag) {}
    @Override
    protected void m_7380_(CompoundTag tag) {}
}
