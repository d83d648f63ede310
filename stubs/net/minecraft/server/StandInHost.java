// Stand-in for the Minecraft host: the host's part of the start (loads the mod, opens a level with a player, ticks it).
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkHooks;

/** A single-player game in one JVM: the client side is loaded, and the integrated server runs the level. */
public final class StandInHost {
    public static final String MODID = "braviren";
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;

    private StandInHost() {
        player = new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes("Steve".getBytes()), "Steve"));
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        NetworkHooks.setClientSender(() -> player);
    }

    /** Loads the mod (once per JVM, client side as a single-player game does) and opens a new level with a player. */
    public static StandInHost start() {
        ModLoader.load(Dist.CLIENT);
        return new StandInHost();
    }

    /** As /summon does: a mob's spawn is finalized (m_6518_) before it joins the level. */
    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        if (entity instanceof net.minecraft.world.entity.Mob mob) mob.m_6518_(level, new net.minecraft.world.DifficultyInstance(1.0F), net.minecraft.world.entity.MobSpawnType.COMMAND, null, null);
        level.m_7967_(entity);
        return entity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    private static String counted(java.util.List<String> events) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (String e : events) counts.merge(e, 1, Integer::sum);
        StringBuilder out = new StringBuilder();
        counts.forEach((e, n) -> out.append(out.length() > 0 ? ", " : "").append(n > 1 ? n + "x " : "").append(e));
        return "[" + out + "]";
    }

    /** The start: loads the mod, lists what it registered, spawns the entity named by args[0] (a registry id) near a mob and ticks. */
    public static void main(String[] args) {
        StandInHost host = start();
        System.out.println("Registered by " + MODID + ":");
        for (Registry<?> registry : BuiltInRegistries.f_257047_) {
            StringBuilder line = new StringBuilder();
            for (ResourceLocation id : registry.m_6566_()) if (id.m_135827_().equals(MODID)) line.append(' ').append(id.m_135815_());
            if (line.length() > 0) System.out.println("  " + registry.m_123023_().m_135782_() + ":" + line);
        }
        LivingEntity mob = host.spawn(EntityType.f_20455_, 3.5, 0, 0.5);
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(args.length > 0 ? args[0] : MODID + ":enderdragon_fireball"));
        Entity spawned = host.spawn(type, 2.5, 0, 0.5);
        System.out.println("Spawned " + spawned + " near " + mob + " (" + mob.m_21223_() + " health)");
        for (int second = 1; second <= 5; second++) {
            host.level.events.clear();
            host.tick(20);
            System.out.println("After " + second * 20 + " ticks: " + spawned + (spawned.m_213877_() ? " (removed)" : "") + "; " + mob + " has " + mob.m_21223_() + " health; level events: " + counted(host.level.events));
        }
    }
}
