// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.client;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeHooksClient {
    /** The client's start: key mappings, layer definitions, entity renderers (baked from those layers), particle providers. */
    public static void loadClient(Minecraft mc, IEventBus modBus) {
        modBus.post(new RegisterKeyMappingsEvent(mc.keyMappings));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(mc.m_91290_(), new EntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_(), mc.m_91289_(), new ModelManager(), mc.m_167973_())));
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_, type -> sprites(BuiltInRegistries.f_257034_.m_7981_(type))));
    }

    /** A frame of the open screen, as the game renderer draws it: the screen itself, then ScreenEvent.Render.Post listeners over it. */
    public static void drawScreen(Screen screen, GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        screen.m_88315_(g, mouseX, mouseY, partialTick);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g, mouseX, mouseY, partialTick));
    }

    /** Placeholder art: one blank sprite named after the particle type. */
    private static SpriteSet sprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = List.of(new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), "particle/" + id.m_135815_())));
        return new SpriteSet() {
            public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime)); }

            public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
        };
    }
}
