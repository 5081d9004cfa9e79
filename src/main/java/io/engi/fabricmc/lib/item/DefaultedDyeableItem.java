package io.engi.fabricmc.lib.item;

import net.minecraft.class_1768;
import net.minecraft.class_1799;

/**
 * An extension of {@link class_1768}, except there's a way to override the default color.
 */
public interface DefaultedDyeableItem extends class_1768 {
    /**
     * @return The default color to use for when the stored color in the {@link class_1799} is {@code 10511680}.
     */
    default int getDefaultColor(class_1799 stack) {
        return 0xA06540;
    }

    @Override
    default int method_7800(class_1799 stack) {
        int color = class_1768.super.method_7800(stack);

        // 0xA06540 is 10511680. A stack dyed exactly this color is also replaced, since the two
        // cannot be told apart.
        if (color == 0xA06540) {
            return this.getDefaultColor(stack);
        }

        return color;
    }
}
