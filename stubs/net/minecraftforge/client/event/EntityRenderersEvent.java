// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client; the client start posts RegisterLayerDefinitions, then RegisterRenderers (renderers bake their layers when made). */
public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet modelSet;

        public RegisterLayerDefinitions(EntityModelSet modelSet) { this.modelSet = modelSet; }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            modelSet.roots.put(layerLocation, supplier.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher;
        private final EntityRendererProvider.Context context;

        public RegisterRenderers(EntityRenderDispatcher dispatcher, EntityRendererProvider.Context context) {
            this.dispatcher = dispatcher;
            this.context = context;
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            // This stub builds the renderer at once from the stored context. Forge keeps the
            // provider and builds the renderers only when resources load.
            dispatcher.renderers.put(entityType, provider.m_174009_(context));
        }
    }
}
