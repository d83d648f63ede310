// Stand-in for the Minecraft host: only what this mod calls. Profiles are filled by the sign-in service, which is
// not rebuilt: a profile is handed back as it is, with no skin.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class SkullBlockEntity {
    public static void m_155738_(@Nullable GameProfile profile, Consumer<GameProfile> done) { done.accept(profile); }
}
