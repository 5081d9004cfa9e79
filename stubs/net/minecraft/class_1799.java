// Stand-in for Minecraft: ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    /**
     * Every stack starts with an empty tag here, so method_7969 never gives null; in Minecraft a
     * stack has no tag until one is set.
     */
    private class_2487 tag = new class_2487();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return this.item;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public int method_7947() {
        return this.method_7960() ? 0 : this.count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public class_1799 method_7972() {
        return this.method_7960() ? field_8037 : this.withCount(this.count);
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = this.withCount(Math.min(amount, this.count));
        this.method_7934(part.count);
        return part;
    }

    private class_1799 withCount(int count) {
        class_1799 stack = new class_1799(this.item, count);
        stack.tag = this.tag.method_10553();
        return stack;
    }

    public int method_7914() {
        return this.item.method_7882();
    }

    public int method_7919() {
        return this.tag.method_10550("Damage");
    }

    public void method_7974(int damage) {
        this.tag.method_10569("Damage", Math.max(0, damage));
    }

    public int method_7936() {
        return this.item.method_7841();
    }

    public class_2487 method_7969() {
        return this.tag;
    }

    public class_2487 method_7941(String key) {
        return this.tag.method_10545(key) ? this.tag.method_10562(key) : null;
    }

    public class_2487 method_7911(String key) {
        if (!this.tag.method_10545(key)) {
            this.tag.method_10566(key, new class_2487());
        }
        return this.tag.method_10562(key);
    }

    public class_2487 method_7953(class_2487 tag) {
        tag.method_10582("id", this.item.id);
        // Count is an int here; Minecraft writes it as a byte.
        tag.method_10569("Count", this.count);
        tag.method_10566("tag", this.tag.method_10553());
        return tag;
    }

    public static class_1799 method_7915(class_2487 tag) {
        class_1799 stack = new class_1799(class_1792.BY_ID.get(tag.method_10558("id")), tag.method_10550("Count"));
        stack.tag = tag.method_10562("tag").method_10553();
        return stack;
    }

    @Override
    public String toString() {
        return this.method_7947() + " " + (this.method_7960() ? "minecraft:air" : this.item);
    }
}
