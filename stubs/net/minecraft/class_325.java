// Stand-in for Minecraft: ItemColors.
package net.minecraft;

public class class_325 {
}
