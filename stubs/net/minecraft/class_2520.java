// Stand-in for Minecraft: Tag.
package net.minecraft;

public interface class_2520 {
}
