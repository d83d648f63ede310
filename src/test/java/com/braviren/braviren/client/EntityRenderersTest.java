package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellBaseEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.BaseMagicBeamEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.BaseTargetEntity;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import org.junit.jupiter.api.Test;

/** Q1–Q19: every entity type of the mod has a renderer on the client; each drawing renderer records finite vertices for a spawned entity cast by the player. */
class EntityRenderersTest {
    @Test
    void everyModEntityIsDrawn() {
        StandInHost host = StandInHost.start();
        LivingEntity hostTarget = host.spawn(EntityType.f_20455_, 0.5, 0, 8.5);
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        LocalPlayer player = new LocalPlayer(level, host.player.m_36316_());
        player.m_20234_(host.player.m_19879_());
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        mc.f_91074_ = player;
        spawn(level, EntityType.f_20455_, 8.5).m_20234_(hostTarget.m_19879_());
        List<String> failures = new ArrayList<>();
        int drawn = 0;
        for (ResourceLocation id : BuiltInRegistries.f_256780_.m_6566_()) {
            if (!id.m_135827_().equals("braviren")) continue;
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
            EntityRenderer<?> renderer = mc.m_91290_().renderers.get(type);
            if (renderer == null) {
                failures.add(id + " has no renderer");
                continue;
            }
            // The host's entity runs the server logic; a client copy takes its position and synced
            // data every tick, runs its client tick and is drawn, until a frame records something.
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            Entity server = host.spawn(type, 0.5, 0, 2.5);
            Entity client = spawn(level, type, 2.5);
            client.m_20234_(server.m_19879_());
            if (server instanceof Projectile p) p.m_5602_(host.player);
            if (client instanceof Projectile p) p.m_5602_(player);
            if (server instanceof OtherSpellBaseEntity o) o.setOwner(host.player);
            if (server instanceof BaseMagicBeamEntity b) b.setOwner(host.player);
            if (server instanceof BaseTargetEntity t) t.setTarget(hostTarget);
            try {
                for (int tick = 0; tick < 40 && buffers.vertexCount() == 0 && !server.m_213877_(); tick++) {
                    host.tick(1);
                    client.m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
                    client.m_20088_().m_135356_(server.m_20088_());
                    level.m_104804_();
                    mc.m_91290_().m_114384_(client, 0, 0, 2, 0F, 0.5F, new PoseStack(), buffers, 15728880);
                }
            } catch (RuntimeException e) {
                failures.add(id + " threw " + e);
                continue;
            }
            server.m_146870_();
            client.m_146870_();
            if (renderer instanceof NoopRenderer) continue;
            if (buffers.vertexCount() == 0) failures.add(id + " (" + renderer.getClass().getSimpleName() + ") drew nothing");
            for (BufferBuilder b : buffers.buffers.values())
                for (BufferBuilder.Vertex v : b.vertices)
                    if (!Double.isFinite(v.x()) || !Double.isFinite(v.y()) || !Double.isFinite(v.z())) failures.add(id + " drew a non-finite vertex");
            drawn++;
        }
        assertEquals(List.of(), failures);
        assertTrue(drawn > 0, "no renderer drew anything");
    }

    private static <T extends Entity> T spawn(ClientLevel level, EntityType<T> type, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(0.5, 0, z);
        level.m_7967_(entity);
        return entity;
    }
}
