package io.engi.fabricmc.lib.inventory;

import net.minecraft.class_2487;

/**
 * A {@link VirtualInventory} whose slots each hold at most one item.
 */
public class NonStackableInventory extends VirtualInventory {
    public NonStackableInventory(class_2487 tag, int defaultSize) {
        super(tag, defaultSize);
    }

    /**
     * Returning 1 makes method_5447 in VirtualInventory cap every stored stack at a count of 1.
     */
    @Override
    public int method_5444() {
        return 1;
    }
}
