/*
 * Draws a container screen whose height follows its handler's row count, reusing one texture: its
 * top section is drawn once, sized to the rows, and its bottom section is drawn right under it.
 * The handler type must also implement InventoryScreenHandler so the row count is known at
 * construction.
 */
package io.engi.fabricmc.lib.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class TypedGenericContainerScreen<T extends class_1703 & InventoryScreenHandler> extends class_465<T> {
    private static final class_2960 TEXTURE = new class_2960("textures/gui/container/generic_54.png");
    private final int rows;

    public TypedGenericContainerScreen(T handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);

        this.field_22792 = false;

        this.rows = handler.getRows();
        // Height is 114 plus 18 per row, so 3 rows give 168, and field_25270 then sits 94 above
        // the bottom, at 74.
        this.field_2779 = 114 + this.rows * 18;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_22787.method_1531().method_22813(TEXTURE);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.rows * 18 + 17);
        // The lower section comes from texture row 126 and is 96 tall, placed directly below the
        // rows' section of height rows * 18 + 17.
        this.method_25302(matrices, x, y + this.rows * 18 + 17, 0, 126, this.field_2792, 96);
    }
}
