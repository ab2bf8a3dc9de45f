// Stand-in for the Minecraft client: the open screen and the player, null while no world is joined.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_746 field_1724;

    public static class_310 method_1551() { return INSTANCE; }

    public class_634 method_1562() { return field_1724 == null ? null : field_1724.field_3944; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 854, 480);
    }
}
