// Stand-in for Minecraft: MinecraftClient.
package net.minecraft;

public class class_310 {
    private final class_325 field_1760 = new class_325();
    private final class_1060 field_1764 = new class_1060();

    /**
     * Ignores args, unlike Minecraft.
     */
    public class_310(class_542 args) {
    }

    public class_1060 method_1531() {
        return this.field_1764;
    }
}
