package com.braviren.braviren.mob;

import com.braviren.braviren.entity.MagicSummoned.Zombie.FingerOfDeathZombieEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.FingerOfDeathEntity;
import com.braviren.braviren.init.BravirenEntityType;
import net.minecraft.server.StandInHost;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class H2DebugTest {
    @Test
    void debug() {
        StandInHost host = StandInHost.start();
        Villager villager = host.spawn(EntityType.f_20492_, 4.5, 0, 0.5);
        villager.m_21557_(true);
        FingerOfDeathEntity ray = new FingerOfDeathEntity(9, 0, host.level, host.player, 1.0, 0.0, 0.0);
        ray.m_6034_(host.player.m_20185_(), host.player.m_20186_() + 1.0, host.player.m_20189_());
        host.level.m_7967_(ray);
        host.tick(40);
        FingerOfDeathZombieEntity zombie = host.level.m_6443_(FingerOfDeathZombieEntity.class, host.player.m_20191_().m_82400_(16.0D), e -> true).get(0);
        Mob enemy = host.spawn(EntityType.f_20568_, 9.5, 0, 0.5);
        enemy.m_21557_(true);
        host.player.m_7327_(enemy);
        for (int i = 0; i < 100; i += 5) { host.tick(5); System.out.println("FOD t" + i + " target=" + zombie.m_5448_() + " enemyHp=" + enemy.m_21223_() + " alive=" + enemy.m_6084_() + " z=" + zombie + " owner=" + zombie.m_269323_()); }

        HumanEntity a = host.spawn(BravirenEntityType.HUMAN.get(), 32.5, 0, 0.5);
        a.m_6518_(host.level, new DifficultyInstance(1.0F), MobSpawnType.NATURAL, null, null);
        a.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(new ShieldItem(new Item.Properties().m_41503_(336))));
        Zombie z = host.spawn(EntityType.f_20501_, 34.0, 0, 2.0);
        z.m_21557_(true);
        host.tick(40);
        System.out.println("SHIELD using=" + a.m_21211_() + " yRot=" + a.m_146908_() + " head=" + a.m_6080_() + " view=" + a.m_20252_(1.0F) + " a=" + a + " blocked=" + a.m_21275_(a.m_269291_().m_269333_(z)));

        HumanEntity mage = host.spawn(BravirenEntityType.HUMAN.get(), 60.5, 0, 0.5);
        mage.m_6518_(host.level, new DifficultyInstance(1.0F), MobSpawnType.NATURAL, null, null);
        mage.setArchmage(true);
        mage.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        mage.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        Zombie e2 = host.spawn(EntityType.f_20501_, 70.5, 0, 0.5);
        e2.m_21557_(true);
        for (int i = 0; i < 600; i += 20) { host.tick(20); System.out.println("MAGE t" + i + " target=" + mage.m_5448_() + " hp=" + e2.m_21223_() + " spellTick=" + mage.getSpellTick() + " last=" + e2.m_21225_() + " mage=" + mage); }
    }
}
