// Stand-in for the game's damage source (net.minecraft.class_1282); the game brings the real class.
package net.minecraft;

public class class_1282 {
}
