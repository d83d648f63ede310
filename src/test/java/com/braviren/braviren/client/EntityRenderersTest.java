/*
 * Drives the mod's entity renderers on the client against a host that runs the server side, then
 * inspects the vertices each draw records. The first test walks every braviren entity type: it
 * pairs a host entity with a client copy under the same id, ticks the host, copies state over and
 * draws. It fails on missing renderers, throws, empty frames, non-finite vertices and renderer
 * source files never used. The other tests each set up one entity, draw it and measure vertex
 * extents, counts, colours or averages. The private helpers share one draw call, a texture filter
 * and a spawn placement.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.entity.Other.OtherSpell.InsectPlagueEntity;
import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellBaseEntity;
import com.braviren.braviren.entity.Other.OtherSpell.ThunderwaveEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.BaseMagicBeamEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.BaseTargetEntity;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.braviren.braviren.client.renderer.BreezeWindChargeRenderer;
import com.braviren.braviren.client.renderer.Interface.BravirenChangeEntityRenderer;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.Zombie.FingerOfDeathZombieEntity;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import com.braviren.braviren.init.BravirenEntityType;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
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

/** Every entity type of the mod has a renderer on the client; each drawing renderer records finite vertices for a spawned entity cast by the player. */
class EntityRenderersTest {
    /**
     * Builds one shared scene before looping over types: a target on the host, and a client player
     * and target copy whose ids match the host's.
     */
    @Test
    void everyModEntityIsDrawn() throws IOException {
        StandInHost host = StandInHost.start();
        // Entities aimed at a target lock onto this one, eight blocks along z from the player.
        LivingEntity hostTarget = host.spawn(EntityType.f_20455_, 0.5, 0, 8.5);
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        // The client player takes the host player's profile and then its id, so synced data copied
        // from the server that names the player by id resolves on the client.
        LocalPlayer player = new LocalPlayer(level, host.player.m_36316_());
        player.m_20234_(host.player.m_19879_());
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        mc.f_91074_ = player;
        // The client copy of the target takes the host target's id for the same reason.
        spawn(level, EntityType.f_20455_, 8.5).m_20234_(hostTarget.m_19879_());
        // Failures are collected instead of asserted at once, so one run reports every broken
        // type. drawers holds the class names of renderers that ran through without throwing and
        // are not NoopRenderer, whether or not they drew anything.
        List<String> failures = new ArrayList<>();
        Set<String> drawers = new HashSet<>();
        for (ResourceLocation id : BuiltInRegistries.f_256780_.m_6566_()) {
            if (!id.m_135827_().equals("braviren")) continue;
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
            // A null entry means no renderer was registered for the type; the type is recorded and
            // skipped.
            EntityRenderer<?> renderer = mc.m_91290_().renderers.get(type);
            if (renderer == null) {
                failures.add(id + " has no renderer");
                continue;
            }
            // The host's entity runs the server logic; a client copy takes its position and synced
            // data every tick, runs its client tick and is drawn, until a frame records something.
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            // Host and client copies share the spot (0.5, 0, 2.5), and the client takes the host
            // entity's id.
            Entity server = host.spawn(type, 0.5, 0, 2.5);
            Entity client = spawn(level, type, 2.5);
            client.m_20234_(server.m_19879_());
            // Projectiles get the player on each side through m_5602_. Spell and beam entities get
            // their owner only on the host, and target entities are aimed at hostTarget.
            if (server instanceof Projectile p) p.m_5602_(host.player);
            if (client instanceof Projectile p) p.m_5602_(player);
            if (server instanceof OtherSpellBaseEntity o) o.setOwner(host.player);
            if (server instanceof BaseMagicBeamEntity b) b.setOwner(host.player);
            if (server instanceof BaseTargetEntity t) t.setTarget(hostTarget);
            try {
                // Runs at most 40 ticks. It stops at the first frame that records a vertex, or
                // once m_213877_ on the host entity returns true.
                for (int tick = 0; tick < 40 && buffers.vertexCount() == 0 && !server.m_213877_(); tick++) {
                    host.tick(1);
                    // The client has no connection, so position is copied by hand every tick
                    // before drawing.
                    client.m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
                    client.m_20088_().m_135356_(server.m_20088_());
                    level.m_104804_();
                    // Each frame is drawn offset two blocks along z at partial tick 0.5, into the
                    // same buffers, so vertices accumulate across ticks.
                    mc.m_91290_().m_114384_(client, 0, 0, 2, 0F, 0.5F, new PoseStack(), buffers, 15728880);
                }
            } catch (RuntimeException e) {
                failures.add(id + " threw " + e);
                continue;
            }
            server.m_146870_();
            client.m_146870_();
            // Renderers of NoopRenderer are meant to draw nothing, so they skip the vertex checks
            // and are not counted in drawers.
            if (renderer instanceof NoopRenderer) continue;
            if (buffers.vertexCount() == 0) failures.add(id + " (" + renderer.getClass().getSimpleName() + ") drew nothing");
            for (BufferBuilder b : buffers.buffers.values())
                for (BufferBuilder.Vertex v : b.vertices)
                    if (!Double.isFinite(v.x()) || !Double.isFinite(v.y()) || !Double.isFinite(v.z())) failures.add(id + " drew a non-finite vertex");
                    else if (renderer instanceof BreezeWindChargeRenderer && v.a() != 127) failures.add(id + " is not drawn at half alpha");
            drawers.add(renderer.getClass().getSimpleName());
        }
        // Comparing against an empty list prints every collected failure at once in the assertion
        // message.
        assertEquals(List.of(), failures);
        // Every renderer class in client/renderer/ drew a spawned entity of its type, but two that no
        // entity type of the mod is drawn with: WindChargeRenderer (the breeze's charge, the only wind
        // charge, has its own copy) and BravirenUnevenBlockRenderer (the one falling block has its own).
        Set<String> classes;
        // The path is relative to the working directory, so this check only finds the files when
        // the test runs from the project root.
        try (Stream<Path> files = Files.list(Path.of("src/main/java/com/braviren/braviren/client/renderer"))) {
            // Strips the five characters of ".java", so "FooRenderer.java" becomes the simple
            // class name "FooRenderer" to match drawers.
            classes = files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".java")).map(n -> n.substring(0, n.length() - 5)).collect(Collectors.toCollection(HashSet::new));
        }
        classes.removeAll(Set.of("WindChargeRenderer", "BravirenUnevenBlockRenderer"));
        // Whatever remains is a renderer class that no braviren entity type was drawn with.
        classes.removeAll(drawers);
        assertEquals(Set.of(), classes, "renderer classes that drew nothing");
    }

    /** A Finger of Death zombie raised from a body twice a zombie's height is drawn, and casts a shadow, twice as large. */
    @Test
    void fingerOfDeathZombieScalesWithItsHeight() {
        StandInHost host = StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        double[] heights = new double[2];
        float[] shadows = new float[2];
        // Spawns two zombies, setting scale 1.95 then 3.9, so the second body is exactly twice the
        // first.
        for (int i = 0; i < 2; i++) {
            FingerOfDeathZombieEntity server = host.spawn(BravirenEntityType.FINGER_OF_DEATH_ZOMBIE.get(), 0.5, 0, 2.5);
            server.setScale(1.95F * (i + 1));
            FingerOfDeathZombieEntity client = spawn(level, BravirenEntityType.FINGER_OF_DEATH_ZOMBIE.get(), 2.5);
            // The client copy learns the scale only through the synced data copied here.
            client.m_20088_().m_135356_(server.m_20088_());
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            mc.m_91290_().m_114384_(client, 0, 0, 0, 0F, 0.5F, new PoseStack(), buffers, 15728880);
            // Height is the spread of y over every vertex in every buffer, from one frame at
            // partial tick 0.5.
            DoubleSummaryStatistics ys = buffers.buffers.values().stream().flatMap(b -> b.vertices.stream()).mapToDouble(BufferBuilder.Vertex::y).summaryStatistics();
            heights[i] = ys.getMax() - ys.getMin();
            shadows[i] = ((BravirenChangeEntityRenderer) mc.m_91290_().m_114382_(client)).getBravirenShadowRadius();
        }
        assertEquals(2 * heights[0], heights[1], 1e-3);
        // Shadow radius doubles with the height as well: 0.5 at the smaller scale, 1 at the
        // larger.
        assertEquals(0.5F, shadows[0], 1e-6F);
        assertEquals(1F, shadows[1], 1e-6F);
    }

    /** A fireball flying yawed and pitched is drawn the same between its old and new rotations. */
    @Test
    void fireballKeepsItsRotationBetweenTicks() {
        StandInHost.start();
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        Entity fireball = spawn(level, BravirenEntityType.BLAZE_FIREBALL.get(), 2.5);
        // Sets yaw 90 and pitch 30, then ticks once, so the rotations drawn at partial ticks 0 and
        // 1 should agree.
        fireball.m_146922_(90F);
        fireball.m_146926_(30F);
        fireball.m_8119_();
        List<BufferBuilder.Vertex> start = new ArrayList<>(), end = new ArrayList<>();
        // Draws once at each end of the tick, keeping the two vertex lists apart by the current
        // partial tick.
        for (float partialTick : new float[] {0F, 1F}) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            Minecraft.m_91087_().m_91290_().m_114384_(fireball, 0, 0, 2, 0F, partialTick, new PoseStack(), buffers, 15728880);
            buffers.buffers.values().forEach(b -> (partialTick == 0F ? start : end).addAll(b.vertices));
        }
        assertTrue(!start.isEmpty());
        // Only x is compared, index by index, so both draws must emit their vertices in the same
        // order.
        for (int i = 0; i < start.size(); i++)
            assertEquals(end.get(i).x(), start.get(i).x(), 1e-4, "vertex " + i);
    }

    /** The golems' flower and pumpkin and the horse's dyed armour are drawn only while they are there. */
    @Test
    void layersDrawWhatTheEntityCarries() {
        StandInHost.start();
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        BravirenHorseEntity horse = spawn(level, BravirenEntityType.BRAVIREN_HORSE.get(), 2.5);
        ResourceLocation armourTexture = new ResourceLocation("textures/entity/horse/armor/horse_armor_leather.png");
        // vertices keeps only buffers drawn with the leather horse armour texture, so other layers
        // don't count.
        assertTrue(vertices(draw(horse), armourTexture).isEmpty(), "no armour drawn on a bare horse");
        ItemStack armour = new ItemStack(new DyeableHorseArmorItem(3, "leather", new Item.Properties()));
        CompoundTag display = new CompoundTag();
        // 0xFF8000 splits into red 255, green 128, blue 0, the colour each armour vertex must
        // carry.
        display.m_128405_("color", 0xFF8000);
        armour.m_41784_().m_128365_("display", display);
        horse.m_8061_(EquipmentSlot.CHEST, armour);
        List<BufferBuilder.Vertex> dyed = vertices(draw(horse), armourTexture);
        assertTrue(!dyed.isEmpty() && dyed.stream().allMatch(v -> v.r() == 255 && v.g() == 128 && v.b() == 0), "armour dyed orange");

        BravirenSnowGoelmEntity snowGolem = spawn(level, BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), 2.5);
        snowGolem.setPumpkin(true);
        // 24 vertices means six quads of four; with the pumpkin off, nothing is drawn from the
        // block atlas.
        assertEquals(24, vertices(draw(snowGolem), TextureAtlas.f_118259_).size(), "a pumpkin block on the head");
        snowGolem.setPumpkin(false);
        assertTrue(vertices(draw(snowGolem), TextureAtlas.f_118259_).isEmpty(), "sheared: no pumpkin");

        BravirenIronGoelmEntity ironGolem = spawn(level, BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 2.5);
        assertTrue(vertices(draw(ironGolem), TextureAtlas.f_118259_).isEmpty(), "no flower before it is offered");
        ironGolem.m_7822_((byte) 11); // the client's copy hears the golem offer its flower
        assertEquals(24, vertices(draw(ironGolem), TextureAtlas.f_118259_).size(), "a poppy in the hand");
    }

    /** The Thunderwave zone lies on the ground before its caster, wherever the spell entity itself is. */
    @Test
    void thunderwaveZoneLiesBeforeItsCaster() {
        StandInHost host = StandInHost.start();
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        LocalPlayer caster = new LocalPlayer(level, host.player.m_36316_());
        level.m_7967_(caster);
        caster.m_7678_(40.5, 0, 0.5, 0F, 0F); // looking along +z
        ThunderwaveEntity wave = spawn(level, BravirenEntityType.THUNDERWAVE.get(), 0.5);
        wave.m_7678_(42.5, 1, 0.5, 0F, 0F);
        wave.setOwnerId(caster.m_19879_());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Passing the wave's own position as the draw offset puts the vertices in world
        // coordinates. That lets their averages be compared with the caster's position directly.
        Minecraft.m_91087_().m_91290_().m_114384_(wave, 42.5, 1, 0.5, 0F, 0.5F, new PoseStack(), buffers, 15728880);
        List<BufferBuilder.Vertex> zone = buffers.buffers.values().stream().flatMap(b -> b.vertices.stream()).toList();
        assertEquals(6, zone.size());
        // Six vertices averaging the caster's x, 2.25 blocks ahead of it along z, and no higher
        // than 0.1. The wave entity itself sits two blocks to the side and one block up.
        assertEquals(40.5, zone.stream().mapToDouble(BufferBuilder.Vertex::x).average().orElseThrow(), 1e-6);
        assertEquals(0.5 + 2.25, zone.stream().mapToDouble(BufferBuilder.Vertex::z).average().orElseThrow(), 1e-6);
        assertEquals(0.1, zone.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow(), 1e-6);
    }

    /** The Insect Plague's swarm is drawn with its model, its ground spreading to the spell's 12-block width as it starts. */
    @Test
    void insectPlagueSwarmSpreadsOverItsRadius() {
        StandInHost.start();
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        InsectPlagueEntity swarm = spawn(level, BravirenEntityType.INSECT_PLAGUE.get(), 2.5);
        double[] widths = new double[2];
        for (int start = 0; start < 2; start++) {
            // First start is 0, just cast; then start is getMaxStart(), fully spread. Width is the
            // x spread of all vertices.
            swarm.start = start * swarm.getMaxStart();
            DoubleSummaryStatistics xs = draw(swarm).buffers.values().stream().flatMap(b -> b.vertices.stream()).mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
            widths[start] = xs.getMax() - xs.getMin();
        }
        assertTrue(widths[0] < 1, "just cast: " + widths[0]);
        assertEquals(12, widths[1], 1e-3);
    }

    /**
     * Draws at a fixed offset of two blocks along z, yaw 0 and partial tick 0.5, returning the
     * filled buffers.
     */
    private static MultiBufferSource.BufferSource draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 2, 0F, 0.5F, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    /**
     * Keeps only buffers whose render type key names the given texture, flattening their vertices.
     */
    private static List<BufferBuilder.Vertex> vertices(MultiBufferSource.BufferSource buffers, ResourceLocation texture) {
        return buffers.buffers.entrySet().stream().filter(e -> texture.equals(e.getKey().texture)).flatMap(e -> e.getValue().vertices.stream()).toList();
    }

    /**
     * Creates the entity on the client level at x 0.5, y 0 and the given z, then adds it.
     */
    private static <T extends Entity> T spawn(ClientLevel level, EntityType<T> type, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(0.5, 0, z);
        level.m_7967_(entity);
        return entity;
    }
}
