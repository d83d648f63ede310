package com.braviren.braviren.util;

import java.util.UUID;

import com.braviren.braviren.client.model.Modelspecial_action;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.netty.buffer.Unpooled;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shared helpers: dice, sizes, look-ups by UUID, sight and cones.
 */
public final class Main {
    /**
     * Opens a summon's inventory screen: the "braviren:such_inventory" menu, built from the mob's entity id.
     * The flags (which parts the screen offers) are carried by the menu itself here.
     */
    public static void openMobInventoryGui(ServerPlayer player, Mob mob, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7, boolean b8) {
        NetworkHooks.openScreen(player, new MenuProvider() {
            public Component m_5446_() {
                return mob.m_5446_();
            }

            @SuppressWarnings({"rawtypes", "unchecked"})
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                buf.m_130130_(mob.m_19879_());
                MenuType type = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("braviren", "such_inventory"));
                return type.create(id, inventory, buf);
            }
        }, buf -> buf.m_130130_(mob.m_19879_()));
    }

    /**
     * Held-item layer hook for spears: while the entity is raising this very stack, it is turned
     * point-forward (half a turn about X), as a charged trident is held.
     */
    public static void spearInHandLayer(Modelspecial_action<?> model, LivingEntity entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int light) {
        if (entity.m_6117_() && entity.m_21211_() == stack) poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
    }

    /** The sum of count dice of the given sides. */
    public static int rollDice(int count, int sides, RandomSource random) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += random.m_188503_(sides) + 1;
        }
        return sum;
    }

    /** A random whole number from min to max, both included. */
    public static int randomReach(RandomSource random, int min, int max) {
        return min + random.m_188503_(max - min + 1);
    }

    public static float mobHeight(Entity entity) {
        return entity.m_20206_();
    }

    public static float mobWidth(Entity entity) {
        return entity.m_20205_();
    }

    public static boolean mobSizeLarge(Mob mob) {
        return mob.m_20205_() >= 1.2F || mob.m_20206_() >= 2.5F;
    }

    public static boolean mobSizeGiant(Mob mob) {
        return mob.m_20205_() >= 2.5F || mob.m_20206_() >= 4.0F;
    }

    public static Entity getEntityByUUID(Level level, UUID uuid) {
        return level instanceof ServerLevel serverLevel ? serverLevel.m_8791_(uuid) : null;
    }

    public static LivingEntity getLivingEntityByUUID(Level level, UUID uuid) {
        return getEntityByUUID(level, uuid) instanceof LivingEntity living ? living : null;
    }

    /** The mod's own part of the entity's persistent data. */
    public static CompoundTag getBravirenPersistentData(Entity entity) {
        CompoundTag data = entity.getPersistentData();
        if (!data.m_128441_("braviren")) {
            data.m_128365_("braviren", new CompoundTag());
        }
        return data.m_128469_("braviren");
    }

    /** Whether the point lies within angle degrees of where the entity looks. */
    public static boolean canSeeAngle(LivingEntity entity, Vec3 pos, double angle) {
        Vec3 to = pos.m_82546_(entity.m_146892_()).m_82541_();
        return to.m_82526_(entity.m_20154_()) >= Math.cos(Math.toRadians(angle));
    }

    /** Whether the entity is in front of the other (within 90 degrees of its look): the other faces it. */
    public static boolean canSee(LivingEntity entity, LivingEntity other) {
        return canSeeAngle(other, entity.m_146892_(), 90.0);
    }

    /** Whether the point lies in the cone angle degrees wide (each side half of it) from the entity's eyes along its look. */
    public static boolean isIn3DCone(Entity entity, Vec3 pos, float angle) {
        Vec3 to = pos.m_82546_(entity.m_146892_()).m_82541_();
        return to.m_82526_(entity.m_20154_()) >= Math.cos(Math.toRadians(angle / 2.0F));
    }

    /** No block between the eyes of the two entities. */
    public static boolean hasLineOfSightEntity(Entity entity, Entity other) {
        return hasLineOfSightPos(other.m_146892_(), entity);
    }

    /** No block between the entity's eyes and the point. */
    public static boolean hasLineOfSightPos(Vec3 pos, Entity entity) {
        Vec3 from = entity.m_146892_();
        return entity.m_9236_().m_45547_(new ClipContext(from, pos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS;
    }

    /** Fire on an empty spot that stands on a solid block. */
    public static void placeFire(Level level, BlockPos pos, Entity entity) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (level.m_46859_(pos) && !below.m_60734_().m_5909_(below, level, pos.m_7495_(), CollisionContext.m_82749_()).m_83281_()) {
            level.m_46597_(pos, BaseFireBlock.m_49245_(level, pos));
        }
    }

    /** Lights a block that can be lit (campfires, candles). */
    public static void igniteBlock(Level level, BlockPos pos, Entity entity) {
        BlockState state = level.m_8055_(pos);
        if (state.m_61138_(BlockStateProperties.f_61443_) && !state.m_61143_(BlockStateProperties.f_61443_)) {
            level.m_46597_(pos, state.m_61124_(BlockStateProperties.f_61443_, true));
        }
    }

    /** Puts out fire, and unlights what is lit. */
    public static void extinguishFire(Level level, BlockPos pos, Entity entity) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof BaseFireBlock) {
            level.m_7471_(pos, false);
        } else if (state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_)) {
            level.m_46597_(pos, state.m_61124_(BlockStateProperties.f_61443_, false));
        }
    }

    /** Water turns to ice. */
    public static void freezeBlock(Level level, BlockPos pos, Entity entity) {
        if (level.m_8055_(pos).m_60713_(Blocks.f_49990_)) {
            level.m_46597_(pos, Blocks.f_50126_.m_49966_());
        }
    }

    /** The living entity the player looks at, within distance, with nothing in between. */
    public static LivingEntity getTargetedEntity(Player player, double distance) {
        Vec3 from = player.m_146892_();
        Vec3 to = from.m_82549_(player.m_20154_().m_82490_(distance));
        HitResult block = player.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (block.m_6662_() != HitResult.Type.MISS) {
            to = block.m_82450_();
        }
        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, from, to, new AABB(from, to).m_82400_(1.0D), e -> e instanceof LivingEntity && e.m_6084_());
        return hit == null ? null : (LivingEntity) hit.m_82443_();
    }

    /** A mob in a fight leaves a ride that is not a creature (a boat or minecart it was caught in). */
    public static void destroyRides(Mob mob) {
        if (mob.m_5448_() != null && mob.m_20202_() != null && !(mob.m_20202_() instanceof LivingEntity)) {
            mob.m_8127_();
        }
    }
}
