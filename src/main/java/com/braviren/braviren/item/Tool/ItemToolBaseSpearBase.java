package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemSpecialEffect;
import com.braviren.braviren.item.Interface.MeleeItem;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.phys.Vec3;

/**
 * Common base of spear-like weapons: main-hand modifiers, a reach band (min to max range, wider
 * for creative players, scaled by size for mobs) and the targets found along the look line.
 */
public abstract class ItemToolBaseSpearBase extends TieredItem implements MeleeItem, ItemSpecialEffect {
    /**
     * A hit condition: within maxDurationTicks of the charge start, the attacker at least
     * minSpeed fast and faster than the target by minRelativeSpeed (blocks per second).
     */
    public record Condition(int maxDurationTicks, float minSpeed, float minRelativeSpeed) {
        public static Optional<Condition> ofAttackerSpeed(int maxDurationTicks, float minSpeed) {
            return Optional.of(new Condition(maxDurationTicks, minSpeed, 0.0F));
        }

        public static Optional<Condition> ofRelativeSpeed(int maxDurationTicks, float minRelativeSpeed) {
            return Optional.of(new Condition(maxDurationTicks, 0.0F, minRelativeSpeed));
        }

        public boolean test(int ticks, double attackerSpeed, double relativeSpeed) {
            return ticks <= maxDurationTicks && attackerSpeed >= minSpeed && relativeSpeed >= minRelativeSpeed;
        }
    }

    protected final float attackDamage;
    protected final float swingAnimationTimes;
    protected final float hitboxMargin;
    protected final float minRange, maxRange, minCreativeRange, maxCreativeRange, mobReachOffset, mobReachFactor;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ItemToolBaseSpearBase(Tier tier, Item.Properties properties, float attackDamage, float attackSpeed, float swingAnimationTimes, float hitboxMargin,
                                 float minRange, float maxRange, float minCreativeRange, float maxCreativeRange, float mobReachOffset, float mobReachFactor) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.swingAnimationTimes = swingAnimationTimes;
        this.hitboxMargin = hitboxMargin;
        this.minRange = minRange;
        this.maxRange = maxRange;
        this.minCreativeRange = minCreativeRange;
        this.maxCreativeRange = maxCreativeRange;
        this.mobReachOffset = mobReachOffset;
        this.mobReachFactor = mobReachFactor;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    /**
     * True for items that bring their own third-person swing.
     */
    public boolean otherAnimSpear() {
        return false;
    }

    @Override
    public int swingTimes() {
        return (int) (6 * swingAnimationTimes);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    /**
     * Living targets whose centre lies along the attacker's look line, between the reach band's
     * ends, no farther from the line than half their width plus the hitbox margin sideways, and
     * half their height plus the margin up or down.
     */
    public List<LivingEntity> targetsInReach(LivingEntity attacker) {
        float min = minRange, max = maxRange;
        if (attacker instanceof Player player) {
            if (player.m_7500_()) {
                min = minCreativeRange;
                max = maxCreativeRange;
            }
        } else {
            // Mobs reach from their own edge: a size-scaled band.
            min = min * mobReachFactor + mobReachOffset;
            max = max * mobReachFactor + mobReachOffset + attacker.m_20205_() / 2;
        }
        Vec3 eye = attacker.m_146892_();
        Vec3 look = attacker.m_20154_();
        List<LivingEntity> out = new ArrayList<>();
        for (LivingEntity target : attacker.m_9236_().m_45976_(LivingEntity.class, attacker.m_20191_().m_82400_(max + 1))) {
            if (target == attacker || !target.m_6084_()) {
                continue;
            }
            Vec3 to = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(eye);
            double along = to.m_82526_(look);
            Vec3 side = to.m_82546_(look.m_82490_(along));
            if (along >= min - target.m_20205_() / 2 && along <= max && side.m_165924_() <= target.m_20205_() / 2 + hitboxMargin && Math.abs(side.f_82480_) <= target.m_20206_() / 2 + hitboxMargin) {
                out.add(target);
            }
        }
        return out;
    }
}
