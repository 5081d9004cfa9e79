// Stand-in for Minecraft: ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /**
     * type and syncId are dropped here; Minecraft's handler keeps both.
     */
    protected class_1703(class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        this.field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    /**
     * Does nothing here; Minecraft's handler drops the stack held on the player's cursor when it
     * closes.
     */
    public void method_7595(class_1657 player) {
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
            class_1799 target = slot.method_7677();
            int room = Math.min(slot.method_7675(), stack.method_7914()) - target.method_7947();
            if (!target.method_7960() && target.method_7909() == stack.method_7909()
                    && target.method_7969().equals(stack.method_7969()) && room > 0) {
                int amount = Math.min(room, stack.method_7947());
                target.method_7939(target.method_7947() + amount);
                stack.method_7934(amount);
                slot.method_7668();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.method_7673(stack.method_7971(Math.min(slot.method_7675(), stack.method_7914())));
                return true;
            }
        }
        return moved;
    }
}
