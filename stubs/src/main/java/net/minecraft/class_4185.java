// Stand-in for Minecraft's button: position, label, press action and hover of the last render.
package net.minecraft;

public class class_4185 {
    private static final class_7841 field_40754 = new class_7841() {};
    private final int x, y, width, height;
    private final class_2561 message;
    private final class_4241 onPress;
    private boolean hovered;

    /**
     * Ignores narration, which Minecraft's button keeps.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
            class_7841 narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public class_2561 method_25369() { return message; }

    public boolean method_49606() { return hovered; }

    /**
     * Only tracks hover; Minecraft's button also draws itself.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25306() { onPress.onPress(this); }

    public interface class_4241 { void onPress(class_4185 button); }

    public interface class_7841 {}
}
