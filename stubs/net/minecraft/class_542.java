// Stand-in for Minecraft: RunArgs.
package net.minecraft;

public class class_542 {
}
