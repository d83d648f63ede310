// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) {
        MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Post(entity, outcome));
    }

    /** @return true if taming was canceled */
    public static boolean onAnimalTame(Animal animal, Player tamer) {
        return MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(animal, tamer));
    }

    /** The mobGriefing game rule, unless a listener sets ALLOW or DENY. */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        if (entity == null) return level.m_46469_().m_46207_(GameRules.f_46132_);
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        // Always DEFAULT here, because this stub's Event has no setResult, so the mobGriefing game
        // rule decides; in Forge a listener can force ALLOW or DENY.
        Event.Result result = event.getResult();
        return result == Event.Result.DEFAULT ? level.m_46469_().m_46207_(GameRules.f_46132_) : result == Event.Result.ALLOW;
    }

    /** @return true if the entity may destroy the block */
    public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) {
        // The stub event keeps neither the position nor the state, unlike Forge's getPos() and
        // getState().
        return !MinecraftForge.EVENT_BUS.post(new LivingDestroyBlockEvent(entity, pos, state));
    }
}
