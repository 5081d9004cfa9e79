// Stand-in for Minecraft: HandledScreen; drawTexture only records in drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> {
    public final List<String> drawn = new ArrayList<>();
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public boolean field_22792;
    public int field_2792 = 176;
    public int field_2779 = 166;
    public int field_25270 = this.field_2779 - 94;

    /**
     * Ignores handler, inventory and title, unlike Minecraft.
     */
    protected class_465(T handler, class_1661 inventory, class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
    }

    /**
     * Unlike Minecraft, skips slots, items and labels.
     */
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_2389(matrices, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

    public void method_25420(class_4587 matrices) {
    }

    /**
     * Empty; Minecraft draws title and inventory labels.
     */
    protected void method_2380(class_4587 matrices, int mouseX, int mouseY) {
    }

    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {
        this.drawn.add(this.field_22787.method_1531().bound + " at " + x + "," + y + " from " + u + "," + v + " size "
                + width + "x" + height);
    }
}
