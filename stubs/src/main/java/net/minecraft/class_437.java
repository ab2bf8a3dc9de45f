// Stand-in for Minecraft's screen: title, size, children, rendering of the buttons, and close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final class_2561 title;
    private final List<Object> children = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;

    public class_437(class_2561 title) { this.title = title; }

    public class_2561 method_25440() { return title; }

    /**
     * Ignores height, which Minecraft's screen stores.
     */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T> T method_37063(T child) { children.add(child); return child; }

    public List<Object> method_25396() { return children; }

    /**
     * Empty; Minecraft's screen draws its background.
     */
    public void method_25420(class_332 context) {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Object child : children) {
            if (child instanceof class_4185 button) button.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25419() { field_22787.method_1507(null); }
}
