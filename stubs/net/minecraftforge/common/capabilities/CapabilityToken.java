// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass, new CapabilityToken<>(){}, so the type argument can be read back. */
public abstract class CapabilityToken<T> {
    String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (t instanceof ParameterizedType p ? p.getRawType() : t).getTypeName();
    }
}
