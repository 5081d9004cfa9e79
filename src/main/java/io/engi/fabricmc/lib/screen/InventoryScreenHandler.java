/*
 * Exposes the slot row count that TypedGenericContainerScreen sizes itself from.
 */
package io.engi.fabricmc.lib.screen;

public interface InventoryScreenHandler {
    int getRows();
}
