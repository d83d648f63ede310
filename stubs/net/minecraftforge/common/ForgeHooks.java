// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.ItemStackedOnOtherEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    /** Default attributes the mods gave their entity types (DefaultAttributes looks here after vanilla's). */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() { return Collections.unmodifiableMap(FORGE_ATTRIBUTES); }

    /** Called by ModLoader: posts EntityAttributeCreationEvent on the mod bus. */
    public static void modifyAttributes(IEventBus modBus) { modBus.post(new EntityAttributeCreationEvent(FORGE_ATTRIBUTES)); }

    /** Mob griefing allowed and no listener objects. */
    public static boolean canEntityDestroy(Level level, BlockPos pos, LivingEntity entity) {
        return ForgeEventFactory.getMobGriefingEvent(level, entity) && ForgeEventFactory.onEntityDestroyBlock(entity, pos, level.m_8055_(pos));
    }

    /** For LivingEntity's actuallyHurt: the amount to take from health (0 if a listener canceled). */
    public static float onLivingDamage(LivingEntity entity, DamageSource src, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(entity, src, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
    }

    /** For a menu's click with a carried stack onto a slot: true if a listener canceled (the menu then does nothing). */
    public static boolean onItemStackedOn(ItemStack carried, ItemStack stackedOn, Slot slot, Player player) {
        return MinecraftForge.EVENT_BUS.post(new ItemStackedOnOtherEvent(carried, stackedOn, slot, player));
    }
}
