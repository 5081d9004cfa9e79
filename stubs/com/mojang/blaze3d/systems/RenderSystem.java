// Stand-in for Minecraft: RenderSystem.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    /**
     * Ignores the colour, unlike Minecraft's, which sets it.
     */
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
