// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

// Only the parts the mod reads: hand-openable flag and trapdoor sounds.
public record BlockSetType(String f_271253_, boolean f_278463_, SoundEvent f_271425_, SoundEvent f_271258_) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak", true, SoundEvents.f_12631_, SoundEvents.f_12632_);
    public static final BlockSetType f_271132_ = new BlockSetType("iron", false, SoundEvents.f_12165_, SoundEvents.f_12166_);
}
