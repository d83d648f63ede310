// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Guardian> f_20455_ = reg("guardian", Builder.m_20704_(Guardian::new, MobCategory.MONSTER).m_20699_(0.85F, 0.85F));
    public static final EntityType<ElderGuardian> f_20563_ = reg("elder_guardian", Builder.m_20704_(ElderGuardian::new, MobCategory.MONSTER).m_20699_(1.9975F, 1.9975F));
    public static final EntityType<Evoker> f_20568_ = reg("evoker", Builder.m_20704_(Evoker::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.monster.Blaze> f_20551_ = reg("blaze", Builder.<net.minecraft.world.entity.monster.Blaze>m_20704_(net.minecraft.world.entity.monster.Blaze::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.monster.Vex> f_20491_ = reg("vex", Builder.<net.minecraft.world.entity.monster.Vex>m_20704_(net.minecraft.world.entity.monster.Vex::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4F, 0.8F));
    public static final EntityType<net.minecraft.world.entity.animal.IronGolem> f_20460_ = reg("iron_golem", Builder.<net.minecraft.world.entity.animal.IronGolem>m_20704_(net.minecraft.world.entity.animal.IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    public static final EntityType<net.minecraft.world.entity.animal.SnowGolem> f_20528_ = reg("snow_golem", Builder.<net.minecraft.world.entity.animal.SnowGolem>m_20704_(net.minecraft.world.entity.animal.SnowGolem::new, MobCategory.MISC).m_20699_(0.7F, 1.9F));
    public static final EntityType<net.minecraft.world.entity.projectile.Snowball> f_20477_ = reg("snowball", Builder.<net.minecraft.world.entity.projectile.Snowball>m_20704_(net.minecraft.world.entity.projectile.Snowball::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = reg("zombie", Builder.<net.minecraft.world.entity.monster.Zombie>m_20704_(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.monster.warden.Warden> f_217015_ = reg("warden", Builder.<net.minecraft.world.entity.monster.warden.Warden>m_20704_(net.minecraft.world.entity.monster.warden.Warden::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 2.9F));
    public static final EntityType<Player> f_20532_ = reg("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.projectile.FishingHook> f_20533_ = reg("fishing_bobber", Builder.<net.minecraft.world.entity.projectile.FishingHook>m_20710_(MobCategory.MISC).m_20699_(0.25F, 0.25F));

    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = reg("arrow", Builder.<net.minecraft.world.entity.projectile.Arrow>m_20704_(net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<net.minecraft.world.entity.projectile.ThrownTrident> f_20487_ = reg("trident", Builder.<net.minecraft.world.entity.projectile.ThrownTrident>m_20704_(net.minecraft.world.entity.projectile.ThrownTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = reg("item", Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<net.minecraft.world.entity.boss.enderdragon.EndCrystal> f_20564_ = reg("end_crystal", Builder.<net.minecraft.world.entity.boss.enderdragon.EndCrystal>m_20704_(net.minecraft.world.entity.boss.enderdragon.EndCrystal::new, MobCategory.MISC).m_20699_(2.0F, 2.0F));
    public static final EntityType<net.minecraft.world.entity.projectile.ThrownEnderpearl> f_20484_ = reg("ender_pearl", Builder.<net.minecraft.world.entity.projectile.ThrownEnderpearl>m_20704_(net.minecraft.world.entity.projectile.ThrownEnderpearl::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<net.minecraft.world.entity.monster.Endermite> f_20567_ = reg("endermite", Builder.<net.minecraft.world.entity.monster.Endermite>m_20704_(net.minecraft.world.entity.monster.Endermite::new, MobCategory.MONSTER).m_20699_(0.4F, 0.3F));
    public static final EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ = reg("villager", Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.npc.WanderingTrader> f_20494_ = reg("wandering_trader", Builder.<net.minecraft.world.entity.npc.WanderingTrader>m_20704_(net.minecraft.world.entity.npc.WanderingTrader::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.monster.Slime> f_20526_ = reg("slime", Builder.<net.minecraft.world.entity.monster.Slime>m_20704_(net.minecraft.world.entity.monster.Slime::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F));
    private final EntityFactory<T> f_20535_;
    private final boolean f_20542_;
    private final EntityDimensions f_20541_;

    /**
     * The category is dropped here; vanilla stores it and returns it from getCategory.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dims) {
        f_20535_ = factory; f_20542_ = fireImmune; f_20541_ = dims;
    }
    private static <T extends Entity> EntityType<T> reg(String id, Builder<T> b) {
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("minecraft", id), b.m_20712_(id));
    }
    public static ResourceLocation m_20613_(EntityType<?> t) { return BuiltInRegistries.f_256780_.m_7981_(t); }
    // Entity-type tags come from data packs: every data/<ns>/tags/entity_types/<path>.json on the class path.
    private static final java.util.Map<ResourceLocation, java.util.Set<ResourceLocation>> TAGS = new java.util.HashMap<>();
    /**
     * Reads each tag's file on first use and caches it for good; vanilla binds tags to registry
     * entries on each data-pack reload.
     */
    public boolean m_204039_(net.minecraft.tags.TagKey<EntityType<?>> tag) { return TAGS.computeIfAbsent(tag.f_203868_(), id -> net.minecraft.tags.ItemTags.load("entity_types", id)).contains(m_20613_(this)); }
    @Nullable public T m_20615_(Level level) { return f_20535_ == null ? null : f_20535_.m_20721_(this, level); }
    public boolean m_20672_() { return f_20542_; }
    public EntityDimensions m_20680_() { return f_20541_; }
    public String m_20675_() { ResourceLocation id = m_20613_(this); return "entity." + (id == null ? "unregistered" : id.m_135827_() + "." + id.m_135815_()); }
    public String toString() { return String.valueOf(m_20613_(this)); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean fireImmune;
        private EntityDimensions dims = EntityDimensions.m_20395_(0.6F, 1.8F);
        private Builder(EntityFactory<T> f, MobCategory c) { factory = f; category = c; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory c) { return new Builder<>(null, c); }
        public Builder<T> m_20699_(float w, float h) { dims = EntityDimensions.m_20395_(w, h); return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        /**
         * The id is ignored; vanilla's build uses it to look up the entity's data-fixer type.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, fireImmune, dims); }
    }
}
