// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final ItemRenderer itemRenderer;
        private final BlockRenderDispatcher blockRenderer;
        private final ModelManager modelManager;
        private final EntityModelSet modelSet;

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderer, ModelManager modelManager, EntityModelSet modelSet) {
            this.dispatcher = dispatcher;
            this.itemRenderer = itemRenderer;
            this.blockRenderer = blockRenderer;
            this.modelManager = modelManager;
            this.modelSet = modelSet;
        }

        public EntityRenderDispatcher m_174022_() { return dispatcher; } // getEntityRenderDispatcher

        public ItemRenderer m_174025_() { return itemRenderer; } // getItemRenderer

        public BlockRenderDispatcher m_234597_() { return blockRenderer; } // getBlockRenderDispatcher

        public ModelManager m_266367_() { return modelManager; } // getModelManager

        /**
         * A new ItemInHandRenderer is built on every call, while vanilla's context hands back one
         * shared instance.
         */
        public ItemInHandRenderer m_234598_() { return new ItemInHandRenderer(itemRenderer); } // getItemInHandRenderer

        public EntityModelSet m_174027_() { return modelSet; } // getModelSet

        public ModelPart m_174023_(ModelLayerLocation layer) { return modelSet.m_171103_(layer); } // bakeLayer
    }
}
