// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/** Forge bus, client: posted by the screen drawing code. */
public abstract class ScreenEvent extends Event {

    protected ScreenEvent(Screen screen) {}


    public abstract static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super(screen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }




        /** After the screen has drawn itself. */
        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { super(screen, guiGraphics, mouseX, mouseY, partialTick); }
        }
    }
}
