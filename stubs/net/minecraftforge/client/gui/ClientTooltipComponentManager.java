// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ClientTooltipComponentManager {
    private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    /** Called by ModLoader on the client: posts the registration event on the mod bus. */
    public static void init(IEventBus modBus) { modBus.post(new RegisterClientTooltipComponentFactoriesEvent(FACTORIES)); }

    /** The registered drawing of a mod's TooltipComponent, or null (ClientTooltipComponent.create asks this for non-vanilla ones). */
    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
        return factory == null ? null : factory.apply(component);
    }
}
