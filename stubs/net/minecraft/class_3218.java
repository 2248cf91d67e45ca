// Stand-in for the game's server world (net.minecraft.class_3218); the game brings the real class.
package net.minecraft;

public class class_3218 {
}
