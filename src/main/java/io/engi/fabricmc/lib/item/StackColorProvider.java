package io.engi.fabricmc.lib.item;

import net.minecraft.class_1799;

/**
 * Mimics the {@link ItemColorProvider} API, except that the stack is also provided for coloring.
 */
@FunctionalInterface
public interface StackColorProvider {
    /**
     * Returns the color for the given stack, so the result may differ from stack to stack.
     */
    int accept(class_1799 stack);
}
