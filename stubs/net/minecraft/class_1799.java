// Stand-in for the game's item stack (net.minecraft.class_1799); the game brings the real class.
package net.minecraft;

public class class_1799 {
}
