// Stand-in for Forge's mixin loader: applies the mod's mixins through sponge-mixin.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Java agent (Premain-Class) that does what Forge's mixin loader does: it boots sponge-mixin with
 * {@link AgentMixinService}, registers braviren.mixins.json and hands every class that loads to
 * Mixin's transformer.
 * <p>
 * The side is read from the system property {@code braviren.side} (CLIENT or SERVER, default
 * CLIENT); on CLIENT the config's "client" mixins are applied too.
 * <p>
 * A class whose mixins fail to apply is not defined: the error is printed and the transformer
 * returns bytes that are not a class file, so the load fails with a ClassFormatError. (The JVM
 * ignores exceptions thrown by a ClassFileTransformer and would load the class unchanged.)
 */
public final class MixinAgent {

    public static final String CONFIG = "braviren.mixins.json";

    /** Classes that are never mixin targets; they are not handed to Mixin at all. */
    private static final List<String> SKIPPED = List.of(
            "java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "net/minecraftforge/fml/loading/mixin/",
            "com/google/", "org/slf4j/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
            "org/apache/maven/", "it/unimi/dsi/fastutil/", "org/joml/");

    /** Not a class file: makes defineClass throw ClassFormatError. */
    private static final byte[] NOT_A_CLASS = {0, 0, 0, 0};

    /** Names of the classes whose mixins failed to apply. */
    public static final Set<String> FAILED = ConcurrentHashMap.newKeySet();

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        if (System.getProperty("mixin.service") == null) {
            System.setProperty("mixin.service", AgentMixinService.class.getName());
        }
        MixinBootstrap.init();

        Side side = "SERVER".equalsIgnoreCase(System.getProperty("braviren.side", "CLIENT")) ? Side.SERVER : Side.CLIENT;
        for (Phase phase : List.of(Phase.PREINIT, Phase.INIT, Phase.DEFAULT)) {
            MixinEnvironment.getEnvironment(phase).setSide(side);
        }

        Mixins.addConfiguration(CONFIG);

        if (AgentMixinService.transformerFactory == null) {
            throw new IllegalStateException("Mixin did not offer a transformer factory to " + AgentMixinService.class.getName()
                    + "; is it listed in META-INF/services/org.spongepowered.asm.service.IMixinService?");
        }
        IMixinTransformer transformer = AgentMixinService.transformerFactory.createTransformer();

        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.DEFAULT);

        instrumentation.addTransformer(new Transformer(transformer));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!FAILED.isEmpty()) {
                System.err.println("[braviren mixin] Mixins failed to apply to: " + FAILED);
            }
        }));
    }

    private static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        Transformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                                ProtectionDomain protectionDomain, byte[] classfileBuffer) {
            if (loader == null || className == null || classBeingRedefined != null) {
                return null;
            }
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return null;
                }
            }
            String name = className.replace('/', '.');
            try {
                byte[] result = this.transformer.transformClassBytes(name, name, classfileBuffer);
                return result == classfileBuffer ? null : result;
            } catch (Throwable t) {
                FAILED.add(name);
                System.err.println("[braviren mixin] Mixins could not be applied to " + name + "; the class will not load:");
                t.printStackTrace();
                return NOT_A_CLASS;
            }
        }
    }
}
