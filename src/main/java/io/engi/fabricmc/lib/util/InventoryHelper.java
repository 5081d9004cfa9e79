package io.engi.fabricmc.lib.util;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

/**
 * Helpers for {@link class_1263}s.
 */
public final class InventoryHelper {
    /**
     * Writes the inventory's stacks, and its size as the int {@code Size}, to {@code tag} and returns it.
     */
    public static class_2487 toTag(class_2487 tag, class_1263 inventory) {
        // A fresh list of the inventory's size, empty stacks by default, so each stack keeps its
        // slot index.
        class_2371<class_1799> stacks = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);

        for (int i = 0; i < inventory.method_5439(); i++) {
            stacks.set(i, inventory.method_5438(i));
        }

        tag.method_10569("Size", inventory.method_5439());
        // Returns the same tag it was given, now also holding the stacks.
        return class_1262.method_5426(tag, stacks);
    }
}
