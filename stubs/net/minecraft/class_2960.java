// Stand-in for Minecraft: Identifier.
package net.minecraft;

public class class_2960 {
    private final String id;

    public class_2960(String id) {
        // Skips validation, unlike Minecraft.
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
