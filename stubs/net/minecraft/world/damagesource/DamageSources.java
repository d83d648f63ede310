// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

public class DamageSources {
    private final Registry<DamageType> f_268645_;
    @SuppressWarnings("unchecked")
    public DamageSources(RegistryAccess access) {
        f_268645_ = access.m_175515_(Registries.f_268580_);
        loadDataPacks();
        try { // the vanilla types are registered too
            for (java.lang.reflect.Field f : DamageTypes.class.getFields()) holder((ResourceKey<DamageType>) f.get(null));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // As a world load does: every data/<ns>/damage_type/<path>.json on the class path becomes a registered type.
    private void loadDataPacks() {
        try {
            for (java.net.URL root : java.util.Collections.list(DamageSources.class.getClassLoader().getResources("data"))) {
                // Only directory roots are read, so damage types packed inside a jar are skipped,
                // while the game loads them from every enabled data pack.
                if (!root.getProtocol().equals("file")) continue;
                java.nio.file.Path dir = java.nio.file.Paths.get(root.toURI());
                try (var files = java.nio.file.Files.walk(dir)) {
                    files.filter(f -> dir.relativize(f).getNameCount() == 3 && dir.relativize(f).getName(1).toString().equals("damage_type") && f.toString().endsWith(".json")).forEach(f -> {
                        String ns = dir.relativize(f).getName(0).toString(), path = f.getFileName().toString().replace(".json", "");
                        holder(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(ns, path)));
                    });
                }
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    // Holder for a key; the type is read from data/<ns>/damage_type/<path>.json when present, else named after the key.
    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        ResourceLocation id = key.m_135782_();
        DamageType t = f_268645_.m_7745_(id);
        // The game throws for a key missing from the registry, but this stub registers it on first
        // use: named after its path with exhaustion 0.1, or read from its file.
        if (t == null) {
            String msg = id.m_135815_();
            float exhaustion = 0.1F;
            try (InputStream in = DamageSources.class.getResourceAsStream("/data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json")) {
                if (in != null) {
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    msg = o.get("message_id").getAsString();
                    // Only message_id and exhaustion are read, and a missing exhaustion gives 0,
                    // while the game's codec also requires fields such as scaling.
                    exhaustion = o.has("exhaustion") ? o.get("exhaustion").getAsFloat() : 0.0F;
                }
            } catch (java.io.IOException ignored) {
            }
            t = Registry.m_122965_(f_268645_, id, new DamageType(msg, exhaustion));
        }
        return new Holder.Reference<>(key, t);
    }
    public DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(holder(key), direct, causing); }
    /**
     * A new source is built for each call here, while the game hands out one cached instance per
     * such type.
     */
    public DamageSource m_269341_() { return new DamageSource(holder(DamageTypes.f_268724_)); }
    public DamageSource m_269425_() { return new DamageSource(holder(DamageTypes.f_268515_)); }
    public DamageSource m_269390_(Entity thrown, @Nullable Entity thrower) { return m_269298_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", "thrown")), thrown, thrower); }
    public DamageSource m_269104_(Entity src, @Nullable Entity indirect) { return m_269298_(DamageTypes.f_268530_, src, indirect); }
    public DamageSource m_269251_() { return new DamageSource(holder(DamageTypes.f_268493_)); }
    public DamageSource m_269549_() { return new DamageSource(holder(DamageTypes.f_268468_)); }
    public DamageSource m_269387_() { return new DamageSource(holder(DamageTypes.f_268631_)); }
    public DamageSource m_287172_() { return new DamageSource(holder(DamageTypes.f_286979_)); }
    public DamageSource m_268989_() { return new DamageSource(holder(DamageTypes.f_268671_)); }
    public DamageSource m_269525_(Entity trident, @Nullable Entity owner) { return m_269298_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", "trident")), trident, owner); }
    public DamageSource m_269333_(LivingEntity mob) { return m_269298_(DamageTypes.f_268566_, mob, mob); }
    public DamageSource m_269075_(Player p) { return m_269298_(DamageTypes.f_268464_, p, p); }
    public DamageSource m_269093_(@Nullable Explosion e) { return e != null ? m_269036_(e.m_253049_(), e.m_252906_()) : m_269036_(null, null); }
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return m_269298_(direct != null && causing != null ? DamageTypes.f_268448_ : DamageTypes.f_268565_, direct, causing); }
}
