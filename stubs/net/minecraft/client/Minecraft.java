// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.eventbus.api.IEventBus;

/** The client: its level, player, screen, HUD state and renderers. Made once, on the client side of the mod's start. */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public HitResult f_91077_; // hitResult
    public final Font f_91062_ = new Font(); // font
    public final Gui f_91065_ = new Gui(); // gui
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final GameNarrator narrator = new GameNarrator();
    private final Window window = new Window(427, 240); // 854x480 at gui scale 2
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    /** Posts the client registration events on the mod bus (key mappings, layers, renderers, particles, tooltips), as Forge does while the game starts. */
    public Minecraft(IEventBus modBus) {
        instance = this;
        ForgeHooksClient.loadClient(this, modBus);
    }

    public static Minecraft m_91087_() { return instance; } // getInstance

    public void m_91156_(ClientLevel level) { f_91073_ = level; } // setLevel

    public void m_91152_(Screen screen) { // setScreen
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() { return window; } // getWindow

    public GameNarrator m_240477_() { return narrator; } // getNarrator

    public EntityModelSet m_167973_() { return entityModels; } // getEntityModels

    public BlockRenderDispatcher m_91289_() { return blockRenderer; } // getBlockRenderer

    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
}
