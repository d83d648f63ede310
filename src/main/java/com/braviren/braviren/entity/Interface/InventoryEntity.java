package com.braviren.braviren.entity.Interface;

import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.item.Interface.BravirenItemThrownJavelinUse;
import com.braviren.braviren.item.Interface.MeleeItem;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/**
 * Mob with its own inventory that swaps between melee, range and throw weapons; the static item-class tests.
 */
public interface InventoryEntity {
    static boolean isMeleeWeapon(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item instanceof MeleeItem meleeItem ? meleeItem.isMeleeWeapon() : item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem;
    }

    static boolean isRangeJavelin(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item instanceof BravirenItemThrownJavelinUse javelin ? javelin.isBravirenThrownJavelin() && javelin.BravirenThrownJavelinCanRange() : item instanceof TridentItem;
    }

    static boolean isBow(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof BowItem;
    }

    static boolean isCrossbow(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof CrossbowItem;
    }

    /** Items a mob throws by hand (UseThrowEntity). */
    static boolean isThrow(ItemStack itemStack) {
        return itemStack.m_150930_(Items.f_42452_);
    }

    static boolean isRange(ItemStack itemStack) {
        return isBow(itemStack) || isCrossbow(itemStack) || isRangeJavelin(itemStack) || isThrow(itemStack);
    }

    /**
     * Whether newItem should take oldItem's place. The flags allow, in order: melee weapons, bows, crossbows,
     * javelins, throwables, shields, then head, chest, legs and feet armor. An empty slot takes any allowed item;
     * armor replaces armor with less defense; otherwise only a less worn copy of the same item replaces it.
     */
    static boolean canReplaceCurrentItem(ItemStack newItem, ItemStack oldItem, boolean melee, boolean bow, boolean crossbow, boolean javelin,
                                         boolean thrown, boolean shield, boolean head, boolean chest, boolean legs, boolean feet) {
        Item item = newItem.m_41720_();
        boolean allowed;
        if (newItem.m_41619_()) {
            allowed = false;
        } else if (item instanceof ArmorItem armorItem) {
            EquipmentSlot slot = armorItem.m_40402_();
            allowed = slot == EquipmentSlot.HEAD ? head : slot == EquipmentSlot.CHEST ? chest : slot == EquipmentSlot.LEGS ? legs : feet;
        } else {
            allowed = isRangeJavelin(newItem) ? javelin : isMeleeWeapon(newItem) ? melee : isBow(newItem) ? bow : isCrossbow(newItem) ? crossbow
                    : isThrow(newItem) ? thrown : item instanceof ShieldItem && shield;
        }
        if (!allowed) {
            return false;
        }
        if (oldItem.m_41619_()) {
            return true;
        }
        if (item instanceof ArmorItem && oldItem.m_41720_() instanceof ArmorItem) {
            return defense(newItem) > defense(oldItem);
        }
        return item == oldItem.m_41720_() && newItem.m_41773_() < oldItem.m_41773_();
    }

    private static double defense(ItemStack stack) {
        return stack.m_41720_().m_7167_(((ArmorItem) stack.m_41720_()).m_40402_()).entries().stream()
                .filter(e -> e.getKey() == Attributes.f_22284_).mapToDouble(e -> e.getValue().m_22218_()).sum();
    }

    /** A human takes every kind of item. */
    static boolean canReplaceCurrentItem(HumanEntity humanEntity, ItemStack newItem, ItemStack oldItem) {
        return canReplaceCurrentItem(newItem, oldItem, true, true, true, true, true, true, true, true, true, true);
    }

    SimpleContainer mobInventory();

    int inventoryCount();

    boolean isCanChangeInventory();

    void setCanChangeInventory(boolean value);

    boolean isCanChangeMeleeOrRange();

    void setCanChangeMeleeOrRange(boolean value);

    boolean NonCombatEmptyWeapon();

    boolean NonCombatEmptyShield();

    int changeInventoryCooldownTick();

    /**
     * Every changeInventoryCooldownTick ticks: in a fight, the main hand takes a ranged weapon from the inventory
     * when the target is beyond the melee-or-range distance and a melee weapon when it is closer (or any weapon
     * when the hand is empty), and an empty off hand takes a shield; out of a fight, the weapon and the shield are
     * put away when NonCombatEmptyWeapon / NonCombatEmptyShield hold.
     */
    default void changeInventory(Mob mob) {
        if (!isCanChangeInventory() || mob.m_9236_().f_46443_ || mob.f_19797_ % Math.max(1, changeInventoryCooldownTick()) != 0) {
            return;
        }
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            if (NonCombatEmptyWeapon()) {
                putAway(mob, EquipmentSlot.MAINHAND);
            }
            if (NonCombatEmptyShield() && mob.m_21206_().m_41720_() instanceof ShieldItem) {
                putAway(mob, EquipmentSlot.OFFHAND);
            }
            return;
        }
        ItemStack main = mob.m_21205_();
        float distance = this instanceof WizardEntity wizardEntity ? wizardEntity.meleeOrRangeDistance() : 6.0F;
        boolean wantRange = mob.m_20270_(target) > distance;
        if (main.m_41619_() || isCanChangeMeleeOrRange() && (wantRange ? !isRange(main) : !isMeleeWeapon(main))) {
            int best = -1;
            for (int i = 0; i < inventoryCount(); i++) {
                ItemStack stack = mobInventory().m_8020_(i);
                if ((wantRange ? isRange(stack) : isMeleeWeapon(stack)) || best < 0 && main.m_41619_() && (isRange(stack) || isMeleeWeapon(stack))) {
                    best = i;
                    if (wantRange ? isRange(stack) : isMeleeWeapon(stack)) {
                        break;
                    }
                }
            }
            if (best >= 0) {
                mob.m_8061_(EquipmentSlot.MAINHAND, mobInventory().m_8020_(best));
                mobInventory().m_6836_(best, main);
            }
        }
        if (mob.m_21206_().m_41619_()) {
            for (int i = 0; i < inventoryCount(); i++) {
                if (mobInventory().m_8020_(i).m_41720_() instanceof ShieldItem) {
                    mob.m_8061_(EquipmentSlot.OFFHAND, mobInventory().m_8020_(i));
                    mobInventory().m_6836_(i, ItemStack.f_41583_);
                    break;
                }
            }
        }
    }

    private void putAway(Mob mob, EquipmentSlot slot) {
        ItemStack stack = mob.m_6844_(slot);
        if (!stack.m_41619_() && mobInventory().m_19183_(stack)) {
            ItemStack rest = mobInventory().m_19173_(stack);
            mob.m_8061_(slot, rest);
        }
    }
}
