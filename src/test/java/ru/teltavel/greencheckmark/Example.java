package ru.teltavel.greencheckmark;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Plays the game's part on the stand-ins of stubs/. Arguments: the online players, comma-separated;
 * a chat message; the button to press on the player screen, from 0 (the last is Close).
 */
public class Example {
    private static final class_338 HUD = new class_338();

    /**
     * Calls the mixin handler that takes these arguments, as Mixin does at the head of its target;
     * the mixins are found as Fabric Loader and Mixin do: fabric.mod.json, then the configs it names.
     */
    private static Object handle(Object... args) throws ReflectiveOperationException {
        for (JsonElement config : json("fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
                for (Method handler : mixin.getDeclaredMethods()) {
                    if (handler.getParameterCount() != args.length || !handler.getParameterTypes()[0].isInstance(args[0])) continue;
                    handler.setAccessible(true);
                    return handler.invoke(mixin.getConstructor().newInstance(), args);
                }
            }
        }
        throw new IllegalStateException("no mixin handler takes " + args[0]);
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(
                Example.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Joins a world with these players online; returns the stand-in server's network handler. */
    static class_634 join(String... players) {
        List<class_640> entries = new ArrayList<>();
        for (String name : players) entries.add(new class_640(new GameProfile(name)));
        class_310.method_1551().field_1724 = new class_746(new class_634(entries));
        return class_310.method_1551().method_1562();
    }

    /** class_338.addMessage, with ChatHudMixin's handler at its head; returns the line shown. */
    static class_2561 chat(class_2561 message) throws ReflectiveOperationException {
        class_2561 shown = (class_2561) handle(message);
        HUD.addMessage(shown);
        return shown;
    }

    /** class_634.method_45731, with ClientPlayNetworkHandlerMixin's handler at its head. */
    static void command(String command) throws ReflectiveOperationException {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_45731", true);
        handle(command, cir);
        if (!cir.isCancelled()) class_310.method_1551().method_1562().method_45731(command);
    }

    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        class_634 server = join(args[0].split(","));
        client.method_1507(new class_437(class_2561.method_43470("Chat")));
        class_2561 shown = chat(class_2561.method_43470(args[1]));
        System.out.println("Chat: " + shown.getString());
        if (shown.method_10855().isEmpty()) {
            System.out.println("No checkmark added.");
            return;
        }
        class_2583 mark = shown.method_10855().get(2).method_10866();
        System.out.println("Checkmark hover: " + mark.hover().value().getString() + "; click: " + mark.click().value());
        command(mark.click().value().substring(1));
        class_437 screen = client.field_1755;
        System.out.println("Open: " + screen.getClass().getSimpleName() + " " + screen.method_25440().getString());
        List<Object> buttons = screen.method_25396();
        for (int i = 0; i < buttons.size(); i++) {
            System.out.println("  " + i + ": " + ((class_4185) buttons.get(i)).method_25369().getString());
        }
        class_4185 button = (class_4185) buttons.get(Integer.parseInt(args[2]));
        class_332 context = new class_332();
        screen.method_25394(context, button.method_46426(), button.method_46427(), 0);
        System.out.println("Tooltip over " + args[2] + ": " + context.tooltips);
        button.method_25306();
        System.out.println("Sent to the server: " + server.sent);
        System.out.println("Open: " + (client.field_1755 == null ? "no screen" : client.field_1755.method_25440().getString()));
    }
}
