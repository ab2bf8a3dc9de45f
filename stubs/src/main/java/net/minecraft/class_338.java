// Stand-in for Minecraft's chat HUD: keeps the messages shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> messages = new ArrayList<>();

    public void addMessage(class_2561 message) { messages.add(message); }
}
