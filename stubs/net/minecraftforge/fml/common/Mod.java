// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** Subscribed by the stand-in loader (net.minecraftforge.fml.ModLoader) to the bus named here. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
        String modid() default "";
        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
