// Stand-in for Minecraft: Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    static final Map<String, class_1792> BY_ID = new HashMap<>();

    final String id;
    private final int maxCount;
    private final int maxDamage;

    public class_1792(String id, int maxCount, int maxDamage) {
        this.id = id;
        this.maxCount = maxCount;
        this.maxDamage = maxDamage;
        BY_ID.put(id, this);
    }

    public int method_7882() {
        return this.maxCount;
    }

    public int method_7841() {
        return this.maxDamage;
    }

    @Override
    public String toString() {
        // Whole id here; Minecraft's Item gives only the path.
        return this.id;
    }
}
