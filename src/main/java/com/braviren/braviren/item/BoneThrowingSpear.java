/*
 * Defines the two interchangeable forms of a bone throwing spear as nested item classes. The
 * javelin form spawns a thrown bone spear entity. The spear form is set up through an inline tier
 * and a long run of positional tuning values. Each form's getOtherMode returns the registered item
 * of the other form, which links the pair both ways. Both forms override m_6832_ to accept
 * Items.f_42500_ before deferring to the parent check.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownBoneThrowingSpearEntity;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;
import com.braviren.braviren.item.Tool.ItemToolBaseThrowingSpearOfJavelin;
import com.braviren.braviren.item.Tool.ItemToolBaseThrowingSpearOfSpear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class BoneThrowingSpear {
    /**
     * Javelin form. The constructor passes item properties and the fixed values 6 and 1.1f to the
     * javelin base class, which decides what those values mean.
     */
    public static class BoneThrowingSpearOfJavelin extends ItemToolBaseThrowingSpearOfJavelin {

        public BoneThrowingSpearOfJavelin() {
            super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(50), 6, 1.1f);
        }

        @Override
        public BaseJavelinEntity BravirenThrownJavelin(LivingEntity entity, ItemStack itemstack) {
            // Builds the projectile from the thrower, the thrower's m_9236_ value and the held
            // stack, so the spawned entity carries this exact stack.
            return new ThrownBoneThrowingSpearEntity(entity.m_9236_(), entity, itemstack);
        }

        @Override
        public float getThrowingDamage() {
            // Throwing damage is a flat 5, whatever the stack holds.
            return 5;
        }

        @Override
        public Item getOtherMode() {
            // Resolved through the registry object at call time, so the spear form must already be
            // registered when this runs.
            return BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get();
        }

        @Override
        public boolean m_6832_(ItemStack stack, ItemStack enchantedBook) {
            // A second stack matching Items.f_42500_ is enough on its own; any other stack is left
            // to the parent's rule.
            return enchantedBook.m_150930_(Items.f_42500_) || super.m_6832_(stack, enchantedBook);
        }

        @Override
        public int m_6473_() {
            // Returns 12, the same value the spear form's inline tier returns from m_6601_, so
            // both forms agree.
            return 12;
        }
    }

    public static class BoneThrowingSpearOfSpear extends ItemToolBaseThrowingSpearOfSpear {
        /**
         * Every argument after the tier is positional, so reordering or inserting one shifts each
         * later value into a different parameter of the spear base constructor.
         */
        public BoneThrowingSpearOfSpear() {
            // The tier is built inline, so this form carries its own values instead of a shared
            // tier. Its m_6282_ uses Items.f_42500_, the same item both m_6832_ overrides accept.
            super(new Tier() {
                      public int m_6609_() {
                          return 50;
                      }

                      public float m_6624_() {
                          return 2;
                      }

                      public float m_6631_() {
                          return 6;
                      }

                      public int m_6604_() {
                          return 0;
                      }

                      public int m_6601_() {
                          return 12;
                      }

                      public Ingredient m_6282_() {
                          return Ingredient.m_43927_(new ItemStack(Items.f_42500_));
                      }
                  }, new Properties().m_41487_(1).m_41497_(Rarity.COMMON),
                    -1F, -2.9f, 0.9090909f, 0.25f, 10, 14,
                    ItemToolBaseSpearBase.Condition.ofAttackerSpeed(90, 10),
                    ItemToolBaseSpearBase.Condition.ofAttackerSpeed(180, 5.1f),
                    ItemToolBaseSpearBase.Condition.ofRelativeSpeed(275, 4.6f),
                    0.38f, 0.82f,
                    BravirenSoundEvents.SPEAR_USE,
                    BravirenSoundEvents.SPEAR_HIT,
                    BravirenSoundEvents.SPEAR_ATTACK,
                    BravirenSoundEvents.SPEAR_HIT,
                    0.5f, 3F, 0.5f, 5f, 0.125f, 0.5f,
                    true, false);
        }

        @Override
        public Item getOtherMode() {
            // Points back to the javelin form, completing the two-way link with the javelin
            // class's getOtherMode.
            return BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get();
        }

        @Override
        public boolean m_6832_(ItemStack stack, ItemStack enchantedBook) {
            // Same acceptance rule as the javelin form, so both forms react the same way to
            // Items.f_42500_.
            return enchantedBook.m_150930_(Items.f_42500_) || super.m_6832_(stack, enchantedBook);
        }
    }
}
