package io.engi.fabricmc.lib.client;

import net.minecraft.class_325;

/**
 * Holds the client's {@link class_325}, which MixinMinecraftClient hands over once the client is built.
 */
public final class ItemColorsMap {
    public static final ItemColorsMap INSTANCE = new ItemColorsMap();

    /**
     * Stays null until setBackedMap is first called.
     */
    private class_325 backedMap;

    private ItemColorsMap() {
    }

    /**
     * A later call replaces the map held before.
     */
    public void setBackedMap(class_325 backedMap) {
        this.backedMap = backedMap;
    }
}
