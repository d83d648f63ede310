// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.Vec3;

// Strolls toward villages and villagers; the stand-in has no villages, so it strolls up to 10 blocks toward a villager within 32, else at random.
public class GolemRandomStrollInVillageGoal extends RandomStrollGoal {
    public GolemRandomStrollInVillageGoal(PathfinderMob mob, double speed) { super(mob, speed, 240); }
    @Nullable protected Vec3 m_7037_() {
        List<Villager> near = f_25725_.m_9236_().m_45976_(Villager.class, f_25725_.m_20191_().m_82400_(32.0));
        if (near.isEmpty()) return super.m_7037_();
        Vec3 to = near.get(f_25725_.m_217043_().m_188503_(near.size())).m_20182_().m_82546_(f_25725_.m_20182_());
        return f_25725_.m_20182_().m_82549_(to.m_82553_() > 10.0 ? to.m_82541_().m_82490_(10.0) : to);
    }
}
