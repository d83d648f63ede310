package com.braviren.braviren.alchemy;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.alchemy.effect.*;
import com.braviren.braviren.alchemy.forge.BravirenAlchemyMaterialConflictEvent;
import com.braviren.braviren.init.BravirenMobEffects;
import java.util.List;
import java.util.Map;
import net.minecraft.server.StandInHost;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;

class AlchemyEffectsTest {
    @Test // G1-G8
    void alchemyEffectsNameTheirEffectAtLevelAndTime() {
        StandInHost.start();
        Map<AAAAlchemyEffect, MobEffect> expected = Map.of(
                new FreezeAbsorptionAlchemyEffect(2, 600), BravirenMobEffects.FREEZE_ABSORPTION.get(),
                new InvisiblePassageAlchemyEffect(2, 600), BravirenMobEffects.INVISIBLE_PASSAGE.get(),
                new TrueInvisibleAlchemyEffect(2, 600), BravirenMobEffects.TRUE_INVISIBLE.get(),
                new TruesightAlchemyEffect(2, 600), BravirenMobEffects.TRUESIGHT.get(),
                new UnluckAlchemyEffect(2, 600), MobEffects.f_19590_,
                new WaterBreathingAlchemyEffect(2, 600), MobEffects.f_19608_,
                new WeaknessAlchemyEffect(2, 600), MobEffects.f_19613_,
                new WitherAlchemyEffect(2, 600), MobEffects.f_19615_);
        expected.forEach((alchemy, effect) -> {
            assertSame(effect, alchemy.getMobEffect(), alchemy.getName());
            assertTrue(alchemy.getName().startsWith("braviren_"));
            assertEquals(2, alchemy.level);
            assertEquals(600, alchemy.time);
        });
        assertEquals(8, expected.keySet().stream().map(AAAAlchemyEffect::getName).distinct().count());
    }

    @Test // G9
    void listenersMarkAMaterialConflict() {
        StandInHost.start();
        ItemStack gunpowder = new ItemStack(Items.f_42403_);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BravirenAlchemyMaterialConflictEvent.class,
                e -> e.setBooleanConflictWith(e.getMaterial().m_150930_(Items.f_42403_)));
        for (ItemStack material : List.of(gunpowder, new ItemStack(Items.f_42735_))) {
            BravirenAlchemyMaterialConflictEvent event = new BravirenAlchemyMaterialConflictEvent(material);
            MinecraftForge.EVENT_BUS.post(event);
            assertSame(material, event.getMaterial());
            assertEquals(material == gunpowder, event.isConflictWith(ItemStack.f_41583_));
        }
    }
}
