/*
 * Shows a column of buttons for one player name, one per configured command, followed by a close
 * button. Each init rebuilds the buttons and a matching list of tooltips from the current config,
 * substituting the name into every command. Clicking a command button sends the resulting string
 * through the client's field_1724 when present and then passes null to method_1507. The close
 * button and method_25419 instead pass back the screen that was open when this one was
 * constructed. Buttons are built by reflection with a narration value read once from a static
 * field of class_4185.
 */
package ru.teltavel.greencheckmark.gui;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import ru.teltavel.greencheckmark.config.CommandButtonConfig;
import ru.teltavel.greencheckmark.config.ModConfig;

public class PlayerCommandScreen extends class_437 {
    private final String playerName;
    private final class_437 parent;
    private final ModConfig config;
    private final List<ButtonTooltip> tips = new ArrayList<>();

    /**
     * Filled when the class loads: the static block keeps the last static field of class_4185
     * whose type is class_7841 and reads its value; any reflection error stops class loading with
     * an unchecked exception.
     */
    private static final class_4185.class_7841 DEFAULT_NARRATION;

    static {
        try {
            Field f = null;
            for (Field g : class_4185.class.getDeclaredFields())
                if (g.getType() == class_4185.class_7841.class && Modifier.isStatic(g.getModifiers())) f = g;
            f.setAccessible(true);
            DEFAULT_NARRATION = (class_4185.class_7841) f.get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds each button through the seven-argument declared constructor, always passing
     * DEFAULT_NARRATION; reflection errors are rethrown unchecked.
     */
    private static class_4185 btn(int x, int y, int w, int h, class_2561 label, class_4185.class_4241 action) {
        try {
            Constructor<class_4185> ctor = class_4185.class.getDeclaredConstructor(
                    int.class, int.class, int.class, int.class,
                    class_2561.class, class_4185.class_4241.class, class_4185.class_7841.class);
            ctor.setAccessible(true);
            return ctor.newInstance(x, y, w, h, label, action, DEFAULT_NARRATION);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public PlayerCommandScreen(String playerName) {
        super(class_2561.method_43470("GreenCheckmark — " + playerName));
        this.playerName = playerName;
        // Captured at construction, before this screen replaces it, so it is the screen to return
        // to on close.
        this.parent = class_310.method_1551().field_1755;
        this.config = ModConfig.getInstance();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Cleared so repeated init calls do not leave stale entries, since tips must line up
        // one-to-one with the command buttons.
        this.tips.clear();

        int cx = this.field_22789 / 2;
        int sy = 50, bw = 200, bh = 20, sp = 4;
        List<CommandButtonConfig> cmds = config.getCommands();

        for (int i = 0; i < cmds.size(); i++) {
            CommandButtonConfig c = cmds.get(i);
            // Rows are bh + sp = 24 pixels apart: with sy 50 the first three buttons sit at y 50,
            // 74 and 98, each 200 wide and centred, so a 400-wide screen puts their left edge at x
            // 100.
            int y = sy + i * (bh + sp);
            // Computed once per button and captured by the click lambda, so later config changes
            // affect it only after the next init.
            String actual = c.getCommand().replace("{player}", playerName).replace("%player%", playerName);

            this.method_37063(btn(cx - bw / 2, y, bw, bh,
                class_2561.method_43470(c.getName()), b -> {
                    if (class_310.method_1551().field_1724 != null)
                        class_310.method_1551().field_1724.field_3944.method_45731(actual);
                    if (this.field_22787 != null) this.field_22787.method_1507(null);
                }));
            this.tips.add(new ButtonTooltip(c.getName(),
                class_2561.method_43470(c.getTooltip() != null ? c.getTooltip() : actual)));
        }

        // The close button sits 10 pixels below the last row; with the six default commands that
        // is 50 + 6 * 24 + 10 = 204.
        int cy = sy + cmds.size() * (bh + sp) + 10;
        this.method_37063(btn(cx - bw / 2, cy, bw, bh,
            class_2561.method_43470("§cЗакрыть"), b -> {
                if (this.field_22787 != null) this.field_22787.method_1507(parent);
            }));
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        this.method_25420(ctx);
        ctx.method_27534(this.field_22793,
            class_2561.method_43470("§aДействия с игроком: §e" + playerName), this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(ctx, mx, my, delta);
        // Tips are paired with children by index, which matches only while the command buttons are
        // the first children and in config order. The close button lies beyond tips.size(), so it
        // never gets a tooltip. The loop stops at the first hovered button.
        for (int i = 0; i < tips.size() && i < this.method_25396().size(); i++) {
            if (this.method_25396().get(i) instanceof class_4185 b && b.method_49606()) {
                ctx.method_51434(this.field_22793, List.of(tips.get(i).tooltip()), mx, my);
                break;
            }
        }
    }

    public void method_25419() { if (this.field_22787 != null) this.field_22787.method_1507(parent); }

    public record ButtonTooltip(String label, class_2561 tooltip) {}
}
