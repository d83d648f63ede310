// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent extends LivingEvent {
    public LivingConversionEvent(LivingEntity entity) { super(entity); }

    public static class Post extends LivingConversionEvent {

        public Post(LivingEntity entity, LivingEntity outcome) {
            super(entity);
        }

    }
}
