package io.engi.fabricmc.lib.screen;

import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * A slot that only accepts stacks matching its filter, or any stack when no filter is set. The filter itself is chosen
 * by the owning handler, such as {@link FilterableContainerScreenHandler}.
 */
public class FilterableSlot extends class_1735 {
    /**
     * A null filter accepts any stack. The four-argument constructor leaves it null.
     */
    private Predicate<class_1799> filter;

    public FilterableSlot(class_1263 inventory, int index, int x, int y, Predicate<class_1799> filter) {
        this(inventory, index, x, y);

        // Passing null here behaves the same as the four-argument constructor.
        this.filter = filter;
    }

    public FilterableSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    public void setFilter(Predicate<class_1799> filter) {
        this.filter = filter;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        if (this.filter == null) {
            return true;
        }

        return this.filter.test(stack);
    }
}
