// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** Fed its food, an adult falls in love for 600 ticks and a baby grows; two in love breed (BreedGoal). */
public abstract class Animal extends AgeableMob {
    /**
     * Kept only in memory here; Minecraft saves it as InLove, and the cause as LoveCause, so love
     * survives a reload there.
     */
    private int f_27554_; // inLove
    @Nullable private UUID f_27555_; // loveCause

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /**
     * In Minecraft, being hurt also clears love; this stub does not.
     */
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) f_27554_ = 0;
        if (f_27554_ > 0) f_27554_--;
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42405_); } // isFood: wheat

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            int age = m_146764_();
            if (!m_9236_().f_46443_ && age == 0 && m_5957_()) {
                m_142075_(player, hand, stack);
                m_27595_(player);
                return InteractionResult.SUCCESS;
            }
            if (m_6162_()) {
                m_142075_(player, hand, stack);
                m_146740_((int) (-age / 20 * 0.1F), true);
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            if (m_9236_().f_46443_) return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) { if (!player.m_150110_().f_35937_) stack.m_41774_(1); } // usePlayerItem

    public boolean m_5957_() { return f_27554_ <= 0; } // canFallInLove

    public void m_27595_(@Nullable Player player) { // setInLove
        f_27554_ = 600;
        if (player != null) f_27555_ = player.m_20148_();
        m_9236_().m_7605_(this, (byte) 18);
    }

    public boolean m_27593_() { return f_27554_ > 0; } // isInLove

    public void m_27594_() { f_27554_ = 0; } // resetLove

    public boolean m_7848_(Animal other) { return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_(); } // canMate

    public void m_27563_(ServerLevel level, Animal mate) { // spawnChildFromBreeding
        AgeableMob child = m_142606_(level, mate);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        m_146762_(6000);
        mate.m_146762_(6000);
        m_27594_();
        mate.m_27594_();
        // Minecraft also drops experience orbs here when mob loot is on; this stub drops none.
        level.m_7605_(this, (byte) 18);
        level.m_7967_(child);
    }
}
