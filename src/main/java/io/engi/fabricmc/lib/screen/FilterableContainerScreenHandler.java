package io.engi.fabricmc.lib.screen;

import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * A {@link class_1703} for generic row-based inventories whose container slots are {@link FilterableSlot}s, so that a
 * filter can be applied to them.
 */
public class FilterableContainerScreenHandler extends class_1703 implements InventoryScreenHandler {
    private final class_1263 inventory;
    private final int rows;

    /**
     * Constructs a {@link FilterableContainerScreenHandler}, similar to the implementation of that suggested
     * by Mojang for generic inventories with the exception to ensure that the {@code slots} are of type
     * {@link FilterableSlot}.
     *
     * @param type The type of {@link class_1703} to create.
     * @param syncId The synchronization ID to communicate with the server.
     * @param playerInventory The player's inventory to render.
     * @param inventory The inventory to render.
     * @param rows The number of rows to spawn.
     */
    public FilterableContainerScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);

        this.inventory = inventory;
        this.rows = rows;

        // Paired with the method_5432 call that method_7595 makes when the handler closes.
        inventory.method_5435(playerInventory.field_7546);

        // Vertical shift of the player slots by container height. For example, 6 rows give 36 and
        // 3 rows give -18.
        int yOffset = (this.rows - 4) * 18;

        int row;
        int column;
        // Container slots are added first, so handler indices 0 to rows*9-1 map to inventory slots
        // 0 to rows*9-1. The inventory needs at least rows*9 slots.
        for (row = 0; row < this.rows; ++row) {
            for (column = 0; column < 9; ++column) {
                this.method_7621(new FilterableSlot(inventory, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }

        // The player main inventory uses indices 9 to 35, in three rows below the container.
        for (row = 0; row < 3; ++row) {
            for (column = 0; column < 9; ++column) {
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + yOffset));
            }
        }

        // The hotbar uses player inventory indices 0 to 8. With 6 rows it sits at y 197.
        for (column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 161 + yOffset));
        }

    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);

        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            // The copy is taken before moving, so the returned stack shows what the slot held.
            result = slotStack.method_7972();

            // Relies on the slot order above: container slots move into the player range, and
            // player slots move into the container range.
            if (index < this.rows * 9) {
                if (!this.method_7616(slotStack, this.rows * 9, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(slotStack, 0, this.rows * 9, false)) {
                return class_1799.field_8037;
            }

            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return result;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.inventory.method_5432(player);
    }

    public class_1263 getInventory() {
        return this.inventory;
    }

    @Override
    public int getRows() {
        return this.rows;
    }

    public void setFilter(Predicate<class_1799> filter) {
        // Only FilterableSlot entries take the filter, so player inventory slots stay unfiltered.
        // A null filter lets every stack in.
        for (class_1735 slot : this.field_7761) {
            if (slot instanceof FilterableSlot) {
                ((FilterableSlot) slot).setFilter(filter);
            }
        }
    }
}
