package io.engi.fabricmc.lib.util.stream;

import net.minecraft.class_1799;

/**
 * Predicates over {@link class_1799}s for use in streams.
 */
public final class ItemStream {
    /**
     * Suits filter(ItemStream::isNotEmpty); a null stack throws NullPointerException.
     */
    public static boolean isNotEmpty(class_1799 stack) {
        return !stack.method_7960();
    }
}
