package io.engi.fabricmc.lib.item;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * A helper class that allows you to give the item durability. Basic support of NBT such as:
 *
 * <ul>
 *  <li>Damage</li>
 *  <li>Max damage</li>
 * </ul>
 *
 * In addition, a set of basic operations such as coloring based on durability is also implemented.
 */
public interface DurabilityEnabledItem {
    /**
     * @return Whether to show the durability color bar underneath the item.
     */
    default boolean showDurability(class_1799 stack) {
        return true;
    }

    /**
     * @return The damage value of this item stack.
     */
    default int getDurability(class_1799 stack) {
        return stack.method_7919();
    }

    /**
     * @return The maximum damage value of this item stack.
     */
    default int getMaxDurability(class_1799 stack) {
        return stack.method_7936();
    }

    /**
     * @return Obtains the durability color based on the current damage and maximum quantity.
     */
    default int getDurabilityColor(class_1799 stack) {
        float damage = this.getDurability(stack);
        float maxDamage = this.getMaxDurability(stack);

        // Fraction of durability left, clamped at 0 when damage exceeds the max. For example, max
        // 100 and damage 25 give 0.75, which is passed on as 0.25. A max of 0 gives NaN or
        // negative infinity before the clamp, and Math.max keeps NaN.
        float hue = Math.max(0.0F, (maxDamage - damage) / maxDamage);

        return class_3532.method_15369(hue / 3.0F, 1.0F, 1.0F);
    }
}
