// Stand-in for Minecraft: PlayerEntity.
package net.minecraft;

public class class_1657 {
}
