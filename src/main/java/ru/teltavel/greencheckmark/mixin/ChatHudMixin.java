/*
 * Rewrites the message argument at the start of class_338's addMessage. When the text names an
 * online player as a whole word, it returns the message with a bracketed checkmark appended. The
 * checkmark carries a click event with the text /gcm open plus the name, and a hover event showing
 * the configured tooltip. Messages that already contain the checkmark, or that arrive when there
 * is no network handler or player list, pass through unchanged.
 */
package ru.teltavel.greencheckmark.mixin;

import java.util.Collection;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ru.teltavel.greencheckmark.config.ModConfig;

@Mixin(class_338.class)
public class ChatHudMixin {

    @ModifyVariable(
        method = "addMessage",
        at = @At("HEAD"),
        argsOnly = true
    )
    private class_2561 wrapMessage(class_2561 message) {
        String textStr = message.getString();
        ModConfig cfg = ModConfig.getInstance();
        String checkmark = cfg.getCheckmarkSymbol();

        // Returning early keeps a message that already shows the checkmark from being wrapped a
        // second time.
        if (textStr.contains(checkmark)) return message;

        class_310 client = class_310.method_1551();
        if (client == null || client.method_1562() == null) return message;

        Collection<class_640> players = client.method_1562().method_2880();
        if (players == null) return message;

        String found = null;
        for (class_640 entry : players) {
            if (entry == null || entry.method_2966() == null
                    || entry.method_2966().getName() == null) continue;
            String name = entry.method_2966().getName();
            if (name.length() < 3) continue;

            // Only the first occurrence of each name is tested, and the first player in list order
            // whose name passes both boundary checks wins.
            int idx = textStr.indexOf(name);
            if (idx == -1) continue;

            // The match must not touch a letter or digit on either side: in "Steve123 joined",
            // Steve at index 0 fails endOk because the next character is 1, while "<Steve> hi"
            // passes both checks.
            boolean startOk = idx == 0 || !Character.isLetterOrDigit(textStr.charAt(idx - 1));
            boolean endOk = idx + name.length() >= textStr.length()
                    || !Character.isLetterOrDigit(textStr.charAt(idx + name.length()));

            if (startOk && endOk) {
                found = name;
                break;
            }
        }

        if (found == null) return message;

        String tooltip = cfg.getHoverTooltip()
                .replace("{player}", found)
                .replace("%player%", found);

        // An empty root holds the original message followed by three added parts, so the original
        // styling is left as it was. Only the checkmark part carries the click and hover events,
        // and the two bracket parts share their own color.
        return class_2561.method_43473()
                .method_10852(message)
                .method_10852(class_2561.method_43470(" [")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1080)))
                .method_10852(class_2561.method_43470(checkmark)
                        .method_10862(class_2583.field_24360
                                .method_10977(class_124.field_1060)
                                .method_10958(new class_2558(
                                        class_2558.class_2559.field_11745,
                                        "/gcm open " + found))
                                .method_10949(new class_2568(
                                        class_2568.class_5247.field_24342,
                                        class_2561.method_43470(tooltip)))))
                .method_10852(class_2561.method_43470("]")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1080)));
    }
}
