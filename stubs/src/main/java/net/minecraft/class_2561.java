// Stand-in for Minecraft's text: a literal string with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here; Minecraft's text is an interface, and these builder methods belong to its mutable
 * form.
 */
public class class_2561 {
    private final String text;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43473() { return new class_2561(""); }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

    public class_2561 method_10862(class_2583 style) { this.style = style; return this; }

    public class_2583 method_10866() { return style; }

    public List<class_2561> method_10855() { return siblings; }

    public String getString() {
        StringBuilder all = new StringBuilder(text);
        for (class_2561 sibling : siblings) all.append(sibling.getString());
        return all.toString();
    }
}
