// Stand-in for Fabric Loader.
package net.fabricmc.loader;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    static ClassLoader app = Knot.class.getClassLoader();
    static Map<IPropertyKey, Object> properties = new HashMap<>();
    static IMixinTransformer transformer;
    record Key(String name) implements IPropertyKey {}
    public static void main(String[] args) throws Exception {
        // Reads one fabric.mod.json from the classpath, unlike Fabric Loader, which discovers
        // every mod's metadata.
        var mod = new JsonParser().parse(new InputStreamReader(app.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        for (var config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        var game = new ClassLoader(app.getParent()) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (!name.matches("(net\\.minecraft|org\\.brinevia)\\..*")) return app.loadClass(name);
                var bytes = transformer.transformClassBytes(name, name, read(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        // Runs only the main entrypoints. Fabric Loader on a dedicated server also runs the server
        // entrypoints after these.
        for (var main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) ((ModInitializer) game.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
        game.loadClass("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
    static byte[] read(String name) { try (var in = app.getResourceAsStream(name.replace('.', '/') + ".class")) { return in.readAllBytes(); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer(); }
    public String getName() { return "Knot"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return app.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) { var node = new ClassNode(); new ClassReader(read(name)).accept(node, flags); return node; }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
}
