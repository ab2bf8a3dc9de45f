/*
 * Drives the mod's mixins through Example's helpers against the stubbed client, with one test per
 * behaviour. A chat line naming an online player gains a clickable checkmark, and other lines come
 * back as the very same object. "gcm open" opens the player screen instead of reaching the server,
 * and the screen's buttons show hovers and send their commands. The client singleton and
 * greencheckmark.json are shared between tests, so each test starts from the default config with
 * the chat screen open.
 */
package ru.teltavel.greencheckmark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.teltavel.greencheckmark.config.ModConfigTest;
import ru.teltavel.greencheckmark.gui.PlayerCommandScreen;

/** The chat checkmark, the "gcm open" command and the player screen, through the mod's mixins. */
public class ModTest {
    /**
     * The stub client is one static instance, so the screen and player set by one test linger into
     * the next unless reset.
     */
    private final class_310 client = class_310.method_1551();
    private final class_437 chatScreen = new class_437(class_2561.method_43470("Chat"));

    @BeforeEach
    void start() throws Exception {
        // Removes any file an earlier test wrote, so every test sees the six default buttons plus
        // Close.
        ModConfigTest.fresh(null);
        // A chat screen is open first so the player screen has one to return to, as
        // closeAndEscapeGoBack checks.
        client.method_1507(chatScreen);
    }

    /**
     * Children keep the order the screen added them in; with the defaults, index 6 is the seventh
     * button, Close.
     */
    private class_4185 button(int index) {
        return (class_4185) client.field_1755.method_25396().get(index);
    }

    @Test
    void messageNamingAnOnlinePlayerGetsTheCheckmark() throws Exception {
        Example.join("Al", "Steve");
        class_2561 shown = Example.chat(class_2561.method_43470("<Steve> hi"));
        assertEquals("<Steve> hi [✔]", shown.getString());
        // The checkmark's click and hover are read from the third appended part of the shown line.
        class_2583 mark = shown.method_10855().get(2).method_10866();
        assertEquals("/gcm open Steve", mark.click().value());
        assertEquals("§aНажмите для действий с Steve", mark.hover().value().getString());
    }

    @Test
    void otherMessagesStayAsTheyWere() throws Exception {
        Example.join("Al", "Steve");
        // With both Al and Steve online, each of these texts is expected back unchanged.
        for (String text : new String[] {"Steve123 hi", "Al is here", "✔ Steve"}) assertUnchanged(text);
        // With no player, the stub client's network handler is null, as before joining a world,
        // and even a well-formed line is then left alone.
        client.field_1724 = null;
        assertUnchanged("<Steve> hi");
    }

    private static void assertUnchanged(String text) throws Exception {
        class_2561 message = class_2561.method_43470(text);
        // assertSame, not assertEquals: the handler must return the original object, not an equal
        // copy.
        assertSame(message, Example.chat(message), text);
    }

    @Test
    void gcmOpenOpensThePlayerScreenInsteadOfGoingToTheServer() throws Exception {
        class_634 server = Example.join("Steve");
        Example.command("gcm open Steve");
        // A command other than "gcm open" goes on to the stub server's list.
        Example.command("spawn");
        assertInstanceOf(PlayerCommandScreen.class, client.field_1755);
        assertEquals("GreenCheckmark — Steve", client.field_1755.method_25440().getString());
        assertEquals(List.of("spawn"), server.sent);
    }

    @Test
    void buttonShowsItsTooltipOrElseItsCommandAndSendsItForThePlayer() throws Exception {
        ModConfigTest.fresh("{\"commands\":[{\"name\":\"Hi\",\"command\":\"msg {player}\",\"tooltip\":\"Say hi\"},"
                + "{\"name\":\"Tp\",\"command\":\"tp %player% {player}\"}]}");
        class_634 server = Example.join("Steve");
        Example.command("gcm open Steve");
        class_332 context = new class_332();
        // Each render puts the mouse on button i's corner, so only that button is hovered. Button
        // 2 is Close, which adds no tooltip, and the context collects tooltips across all three
        // renders.
        for (int i = 0; i < 3; i++) {
            client.field_1755.method_25394(context, button(i).method_46426(), button(i).method_46427(), 0);
        }
        // Tp has no tooltip, so its command is shown instead, with both {player} and %player%
        // replaced by the name.
        assertEquals(List.of("Say hi", "tp Steve Steve"), context.tooltips);
        button(1).method_25306();
        assertEquals(List.of("tp Steve Steve"), server.sent);
        // Pressing a command button is expected to close the screen entirely rather than go back
        // to chat.
        assertNull(client.field_1755);
    }

    @Test
    void closeAndEscapeGoBack() throws Exception {
        Example.join("Steve");
        Example.command("gcm open Steve");
        button(6).method_25306();
        assertSame(chatScreen, client.field_1755);
        Example.command("gcm open Steve");
        // Escape is expected to go back to chat too, unlike the stub's base close, which sets no
        // screen.
        client.field_1755.method_25419(); // what Escape runs
        assertSame(chatScreen, client.field_1755);
    }
}
