// Stand-in for Minecraft: CompoundTag.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> implements class_2520 {
    public void method_10569(String key, int value) {
        this.put(key, value);
    }

    public int method_10550(String key) {
        Object value = this.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void method_10582(String key, String value) {
        this.put(key, value);
    }

    public String method_10558(String key) {
        Object value = this.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void method_10566(String key, class_2520 value) {
        this.put(key, value);
    }

    /**
     * type is ignored here; Minecraft gives an empty list if the stored list holds elements of
     * another type.
     */
    public class_2499 method_10554(String key, int type) {
        Object value = this.get(key);
        return value instanceof class_2499 ? (class_2499) value : new class_2499();
    }

    public class_2487 method_10562(String key) {
        Object value = this.get(key);
        return value instanceof class_2487 ? (class_2487) value : new class_2487();
    }

    public boolean method_10545(String key) {
        return this.containsKey(key);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        this.forEach((key, value) -> copy.put(key,
                value instanceof class_2487 ? ((class_2487) value).method_10553() : value));
        return copy;
    }
}
