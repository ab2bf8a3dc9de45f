// Stand-in for Minecraft's formatting colours: gray and green.
package net.minecraft;

public enum class_124 { field_1080, field_1060 }
