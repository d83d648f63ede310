/*
 * Adds a charged area attack to the hammer base. Using the item in the main hand starts a long
 * use. On release, the hold time is measured against useTick. If it is long enough, a server-side
 * sweep hurts each nearby entity that passes the reach, filter and sight checks. The constructor's
 * multipliers and reach values feed AttackFind during that sweep. afterUseAttack is a no-op hook
 * that runs after each successful hit, so subclasses can add effects.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;

public class ItemToolBaseFlail extends ItemToolBaseHammer {
    /**
     * Minimum number of ticks the use must be held before release triggers the attack.
     */
    public final int useTick;
    /**
     * damageMulti and knockbackMulti are passed to AttackFind.attackAfter. reach and playerReach
     * are passed to AttackFind.reachAttackReach to size the search box.
     */
    private final float damageMulti, knockbackMulti, reach, playerReach;
    public ItemToolBaseFlail(Tier tier, float damageIn, float attackSpeedIn, Item.Properties builder, int useTick, float dm, float km, float reach, float playerReach) {
        super(tier, damageIn, attackSpeedIn, builder);
        this.useTick = useTick;
        this.damageMulti = dm;
        this.knockbackMulti = km;
        this.reach = reach;
        this.playerReach = playerReach;
    }
    public ItemToolBaseFlail(Tier tier, float damageIn, float attackSpeedIn, Item.Properties builder) {
        // Defaults are a 20-tick charge, unscaled damage and knockback, reach 1.5 and player reach
        // 3.
        this(tier, damageIn, attackSpeedIn, builder, 20, 1,1,1.5f, 3f);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Melee-type enchantments are only allowed when the item counts as a melee weapon
        if (enchantment instanceof DamageEnchantment ||
                enchantment instanceof FireAspectEnchantment ||
                enchantment instanceof LootBonusEnchantment delt1 && delt1.f_44672_ == EnchantmentCategory.WEAPON ||
                enchantment instanceof KnockbackEnchantment ||
                enchantment instanceof MeleeEnchantment
        ) {
            return isMeleeWeapon();
        }
        if (enchantment instanceof SweepingEdgeEnchantment) {
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public UseAnim m_6164_(ItemStack i) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // This large duration is the reference used in m_5551_: ticks held equals 72000 minus the
        // remaining count passed in.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Off-hand use is refused, so the charge can only start from the main hand.
        if (hand == InteractionHand.OFF_HAND) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        else if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level worldIn, LivingEntity living, int timeCharged) {
        // Once charged for at least useTick ticks, strike every valid visible target around the user
        int UseTick = m_8105_(itemStack)-timeCharged;
        // Example: a remaining count of 71975 gives 72000 - 71975 = 25 held ticks, which is at
        // least the default 20, so the attack proceeds. At 71990, only 10 ticks have been held and
        // nothing happens.
        if (UseTick < useTick) {
            return;
        }
        // Sound, target search, hits and particles happen only on a ServerLevel. The durability
        // cost below still runs on either side once the charge is long enough.
        if (worldIn instanceof ServerLevel w) {
            if (!living.m_20067_()) {
                living.m_9236_().m_6263_(null,living.m_20185_(),living.m_20186_(),living.m_20189_(), SoundEvents.f_12317_,living.m_5720_(),1.0f,1.0f);
            }
            float reachs = AttackFind.reachAttackReach(living, itemStack, playerReach, reach, 3f, 0.5f);
            // Searches a cube formed by growing the user's bounding box by reachs on every axis.
            List<LivingEntity> list = w.m_45976_(LivingEntity.class, living.m_20191_().m_82377_(reachs,reachs,reachs));
            for (LivingEntity hurt : list) {
                if (hurt != null) {
                    // Rejects entities farther than four times reachs, and any that
                    // AttackFind.FindCanNotAttack flags, before the sight checks run.
                    if (!(hurt.m_20270_(living) > reachs*4) && !AttackFind.FindCanNotAttack(living, hurt)) {
                        if (Main.canSee(hurt, living)) {
                            if (hurt.m_142582_(living)) {
                                // attackBegin must run before attackAfter for each target. The
                                // hook runs only when attackAfter returns true.
                                AttackFind.attackBegin(living, hurt);
                                boolean b = AttackFind.attackAfter(living, hurt, damageMulti, knockbackMulti, false, 0);
                                if (b) {
                                    // Receives the whole search list, not just the targets that
                                    // were hit.
                                    afterUseAttack(itemStack, worldIn, living, hurt, list);
                                }
                            }
                        }
                    }
                }
            }
            // The particle offset comes from the user's m_146908_ angle, converted from degrees to
            // radians. The same values also serve as the particle's motion components.
            float xr = -Mth.m_14031_(living.m_146908_() * ((float)Math.PI / 180F));
            float zr = Mth.m_14089_(living.m_146908_() * ((float)Math.PI / 180F));
            w.m_8767_(ParticleTypes.f_123766_, living.m_20185_()+xr, living.m_20227_(0.5D), living.m_20189_()+zr, 0, xr, 0.0D, zr, 0.0D);
        }
        // Costs 2 durability per charged release, whether or not anything was hit. The callback
        // passes the main-hand slot to m_21166_.
        itemStack.m_41622_(2,living,(livingEntity) -> {
            livingEntity.m_21166_(EquipmentSlot.MAINHAND);
        });
    }

    /**
     * Empty by default: the base flail adds nothing after a successful hit.
     */
    public void afterUseAttack(ItemStack itemStack, Level worldIn, LivingEntity living, LivingEntity hurt, List<LivingEntity> list) {
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level worldIn, List<Component> textCom, TooltipFlag flagIn) {
        super.m_7373_(itemStack, worldIn, textCom, flagIn);
        textCom.add(Component.m_237115_("item.braviren.flail").m_130940_(ChatFormatting.YELLOW));
    }
}
