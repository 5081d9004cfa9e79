/*
 * Sets Mixin up once behind a static transformer, then on each check weaves class_310's bytes,
 * defines them in a fresh class loader and constructs the client so the woven code runs, then
 * compares two fields by identity. main runs that check first, then drives the inventories, the
 * dyeable item, the filtering handler and the screen with fixed stacks, and prints what each call
 * returns. The service methods answer Mixin from this class's own loader: class bytes are read as
 * they are on the classpath, and properties sit in one map keyed by name.
 */
package io.engi.fabricmc.lib;

import io.engi.fabricmc.lib.client.ItemColorsMap;
import io.engi.fabricmc.lib.inventory.NonStackableInventory;
import io.engi.fabricmc.lib.inventory.VirtualInventory;
import io.engi.fabricmc.lib.item.DefaultedDyeableItem;
import io.engi.fabricmc.lib.item.DurabilityEnabledItem;
import io.engi.fabricmc.lib.screen.FilterableContainerScreenHandler;
import io.engi.fabricmc.lib.screen.StubScreenHandler;
import io.engi.fabricmc.lib.screen.TypedGenericContainerScreen;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_542;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/**
 * Plays Fabric Loader, as the Mixin service that applies the mod's mixin configs while the client class loads (the
 * tests share this part), the game, and a mod that prints what each call of the library returns.
 */
public final class Example extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    /**
     * Set by the first call of clientHandsItsColorsToLibrary and reused after that; the method is
     * synchronized, so two threads cannot both find it null.
     */
    private static IMixinTransformer transformer;

    /**
     * Keys are stored by their toString, so separate IPropertyKey objects for one name reach the
     * same value.
     */
    private final Map<String, Object> properties = new HashMap<>();

    // The using mod's item, dyeable with its own default colour and with a durability bar.
    static class PaintedItem extends class_1792 implements DefaultedDyeableItem, DurabilityEnabledItem {
        PaintedItem() {
            // Stack limit 1 and maximum damage 100, so the damages 0, 50 and 100 tried in main
            // span the whole bar.
            super("example:painted", 1, 100);
        }

        @Override
        public int getDefaultColor(class_1799 stack) {
            return 0x3366FF;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Client built, ItemColorsMap holds its field_1760: " + clientHandsItsColorsToLibrary());

        class_1792 apple = new class_1792("minecraft:apple", 64, 0);
        class_1792 stone = new class_1792("minecraft:stone", 64, 0);
        VirtualInventory inventory = new VirtualInventory(4, Arrays.asList(new class_1799(apple, 9), new class_1799(stone, 5)));
        // An array because the lambda may capture only an effectively final local; the listener
        // bumps the count on each change the inventory reports.
        int[] changes = {0};
        inventory.addListener(sender -> changes[0]++);
        // The string is built left to right, so slot 0 is read after 3 of its 9 apples are split
        // off, and slot 1 is removed last.
        System.out.println("Split 3 off slot 0: " + inventory.method_5434(0, 3) + ", left " + inventory.method_5438(0)
                + "; removed slot 1: " + inventory.method_5441(1));
        inventory.method_5447(3, new class_1799(stone, 2));
        VirtualInventory loaded = new VirtualInventory(inventory.toTag(new class_2487(), inventory));
        System.out.println("Inventory " + inventory + ", " + changes[0] + " changes; saved and loaded " + loaded
                + ", slot 3 " + loaded.method_5438(3) + ", size " + loaded.method_5439());

        NonStackableInventory single = new NonStackableInventory(new class_2487(), 3);
        // LibraryTest expects method_5447 to cut the given stack itself to one, so the 5 apples
        // become 1.
        single.method_5447(0, new class_1799(apple, 5));
        System.out.println("Non-stackable inventory given 5 apples holds " + single.method_5438(0));

        PaintedItem painted = new PaintedItem();
        class_1799 stack = new class_1799(painted, 1);
        System.out.printf("Colour undyed %06X", painted.method_7800(stack));
        painted.method_7799(stack, 0xB02E26);
        System.out.printf(", dyed %06X; durability bar at damage 0, 50, 100 of 100:", painted.method_7800(stack));
        for (int damage = 0; damage <= 100; damage += 50) {
            // method_7974 sets the damage rather than adding to it, so the stack stands at 0, then
            // 50, then 100; LibraryTest expects green, yellow, then red.
            stack.method_7974(damage);
            System.out.printf(" %06X", painted.getDurabilityColor(stack));
        }

        class_1661 player = new class_1661(new class_1657());
        player.method_5447(0, new class_1799(apple, 8));
        player.method_5447(1, new class_1799(stone, 8));
        VirtualInventory chest = new VirtualInventory(27);
        // Three rows: container slots are handler indices 0 to 26, followed by 27 main and 9
        // hotbar player slots, 63 in all. The type is null.
        FilterableContainerScreenHandler handler = new FilterableContainerScreenHandler(null, 1, player, chest, 3);
        handler.setFilter(candidate -> candidate.method_7909() == apple);
        // Slots 54 and 55 are the hotbar's 0 and 1.
        for (int index : new int[] {54, 55, 0}) {
            // Expected: 54 moves its 8 apples into the chest, 55 moves nothing as the filter
            // refuses stone, and 0 sends the apples back into player slot 8.
            System.out.print("\nShift-click slot " + index + " (the filter takes apples) moved "
                    + handler.method_7601(null, index) + "; container " + chest + ", hotbar 0, 1, 8: "
                    + player.method_5438(0) + ", " + player.method_5438(1) + ", " + player.method_5438(8));
        }

        System.out.println("\nStub handler, null type, usable: " + new StubScreenHandler(null, 2).method_7597(null));
        TypedGenericContainerScreen<?> screen = new TypedGenericContainerScreen<>(handler, player, null);
        screen.method_25423(new class_310(new class_542()), 427, 240);
        screen.method_25394(new class_4587(), 0, 0, 0);
        // drawn holds one string per background blit, naming texture, position, source corner and
        // size.
        System.out.println("Screen height " + screen.field_2779 + ", drew " + screen.drawn);
    }

    /**
     * Builds the game's client through a loader that weaves it and tells whether {@link ItemColorsMap#INSTANCE} then
     * holds that client's field_1760.
     */
    public static synchronized boolean clientHandsItsColorsToLibrary() throws Exception {
        if (transformer == null) {
            // The cast to Example below needs MixinService.getService() to give this class as the
            // active service.
            MixinBootstrap.init();
            try (InputStream in = Example.class.getResourceAsStream("/fabric.mod.json")) {
                // Each entry of the mixins array must be an object with a config string, which is
                // added as a mixin config.
                for (JsonElement mixin : new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject()
                        .getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(mixin.getAsJsonObject().get("config").getAsString());
                }
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // gotoPhase is not public, so it is opened by reflection and invoked statically with a
            // null target.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Example) MixinService.getService()).getInternal(IMixinTransformerFactory.class)
                    .createTransformer();
        }
        String target = "net.minecraft.class_310";
        byte[] woven;
        try (InputStream in = Example.class.getResourceAsStream("/net/minecraft/class_310.class")) {
            // ClassReader's b array holds the whole class file as read from the classpath, before
            // any weaving.
            woven = transformer.transformClassBytes(target, target, new ClassReader(in).b);
        }
        // A new loader on each call, since one loader can define a class name only once. Only
        // class_310 comes from the woven bytes; every other name goes to Example's loader, so
        // class_542 is the caller's own class and getConstructor(class_542.class) matches.
        Object client = new ClassLoader(Example.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.equals(target) ? this.defineClass(name, woven, 0, woven.length) : super.loadClass(name, resolve);
            }
        }.loadClass(target).getConstructor(class_542.class).newInstance(new class_542());
        // Reference comparison: true only if the library's map is the very object in the woven
        // client's field_1760.
        return read(client, "field_1760") == read(ItemColorsMap.INSTANCE, "backedMap");
    }

    private static Object read(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class; a field inherited from a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Override
    public String getName() {
        return "Example";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return null;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return Collections.emptyList();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(this.getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return Example.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return this.getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return this.getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        // runTransformers is ignored, so the node is always the unwoven class file. A missing file
        // gives a null stream, which try-with-resources tolerates and ClassReader rejects with
        // IOException.
        try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new IPropertyKey() {
            @Override
            public String toString() {
                return name;
            }
        };
    }

    @Override
    public <T> T getProperty(IPropertyKey key) {
        return this.getProperty(key, null);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        this.properties.put(key.toString(), value);
    }

    @Override
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        // Unchecked cast: a stored value of another type fails with ClassCastException where the
        // caller uses it, not here.
        return (T) this.properties.getOrDefault(key.toString(), defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        // Gives defaultValue when nothing or null is stored under the name, else the value's
        // toString.
        return Objects.toString(this.properties.get(key.toString()), defaultValue);
    }
}
