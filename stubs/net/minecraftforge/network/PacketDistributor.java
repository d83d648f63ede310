// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/** Who a server-to-client packet reaches; SERVER sends client-to-server. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, s -> p -> p == s.get());
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, s -> p -> true);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, s -> p -> true);

    private final NetworkDirection direction;
    private final Function<Supplier<T>, Predicate<ServerPlayer>> reaches;

    private PacketDistributor(NetworkDirection direction, Function<Supplier<T>, Predicate<ServerPlayer>> reaches) {
        this.direction = direction;
        this.reaches = reaches;
    }

    /**
     * Unlike Forge, whose target writes packets to network connections, this target only holds a
     * direction and a predicate that SimpleChannel tests against the one client's player.
     */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(direction, reaches.apply(input)); }


    public record PacketTarget(NetworkDirection direction, Predicate<ServerPlayer> reaches) {}
}
