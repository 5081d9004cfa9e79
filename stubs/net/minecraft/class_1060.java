// Stand-in for Minecraft: TextureManager.
package net.minecraft;

public class class_1060 {
    class_2960 bound;

    /**
     * Only records the id; Minecraft's binds the texture.
     */
    public void method_22813(class_2960 id) {
        this.bound = id;
    }
}
