package io.engi.fabricmc.lib.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;

/**
 * A stub {@link class_1703} that is always usable by any player.
 */
public class StubScreenHandler extends class_1703 {
    /**
     * type may be null and is passed straight to the superclass.
     */
    public StubScreenHandler(@Nullable class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    /**
     * Any player may keep using this handler.
     */
    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
