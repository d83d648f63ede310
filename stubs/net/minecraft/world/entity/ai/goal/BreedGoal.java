// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** An animal in love walks to the nearest mate in love within 8 blocks and, after 60 ticks within 3, breeds. */
public class BreedGoal extends Goal {
    protected final Animal f_25113_; // animal
    private final double f_25117_; // speedModifier
    @Nullable protected Animal f_25115_; // partner
    private int f_25116_; // loveTime

    public BreedGoal(Animal animal, double speed) {
        f_25113_ = animal;
        f_25117_ = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = f_25113_.m_9236_().m_6443_(Animal.class, f_25113_.m_20191_().m_82400_(8.0D), f_25113_::m_7848_).stream()
                .min(Comparator.comparingDouble(f_25113_::m_20280_)).orElse(null);
        return f_25115_ != null;
    }

    public boolean m_8045_() { return f_25115_.m_6084_() && f_25115_.m_27593_() && f_25116_ < 60; }

    public void m_8041_() { f_25115_ = null; f_25116_ = 0; }

    public void m_8037_() {
        f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, f_25113_.m_8132_());
        f_25113_.m_21573_().m_5624_(f_25115_, f_25117_);
        if (++f_25116_ >= m_183277_(60) && f_25113_.m_20280_(f_25115_) < 9.0D) f_25113_.m_27563_((ServerLevel) f_25113_.m_9236_(), f_25115_);
    }
}
