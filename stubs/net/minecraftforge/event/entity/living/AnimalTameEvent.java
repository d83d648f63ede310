// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AnimalTameEvent extends LivingEvent {

    public AnimalTameEvent(Animal animal, Player tamer) {
        super(animal);
    }


}
