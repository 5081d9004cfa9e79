// Stand-in for Minecraft: DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

public class class_2371<E> extends ArrayList<E> {
    private final E defaultElement;

    private class_2371(int size, E defaultElement) {
        // add can grow this list; Minecraft's cannot.
        super(Collections.nCopies(size, defaultElement));
        this.defaultElement = defaultElement;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultElement) {
        return new class_2371<>(size, defaultElement);
    }

    @Override
    public void clear() {
        Collections.fill(this, this.defaultElement);
    }
}
