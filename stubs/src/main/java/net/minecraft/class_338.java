// Stand-in for Minecraft's chat HUD: the method ChatHudMixin hooks; it draws nothing.
package net.minecraft;

public class class_338 {
    public void addMessage(class_2561 message) {}
}
