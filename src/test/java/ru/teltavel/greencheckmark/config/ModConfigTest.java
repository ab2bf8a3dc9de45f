/*
 * Checks how the config reads and writes greencheckmark.json. A first start writes the defaults,
 * load rereads an edited file into the existing object, and an empty or broken file leaves the
 * defaults in memory without touching the file. fresh resets the cached config so each check, and
 * ModTest, starts from a known file.
 */
package ru.teltavel.greencheckmark.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

public class ModConfigTest {
    /**
     * Resolved under the stub loader's config directory, fabric.configDir or ./config, which all
     * tests share.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json");

    /** Starts the config afresh from greencheckmark.json holding json, or from no file where it is null. */
    public static ModConfig fresh(String json) throws Exception {
        // Clearing the private static instance by reflection makes the next getInstance build a
        // new config from the file, instead of returning the one an earlier test loaded.
        Field instance = ModConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (json == null) Files.deleteIfExists(FILE); else Files.writeString(FILE, json);
        return ModConfig.getInstance();
    }

    @Test
    void firstStartWritesTheSixDefaultButtons() throws Exception {
        fresh(null);
        JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        JsonArray commands = written.getAsJsonArray("commands");
        assertEquals("✔", written.get("checkmarkSymbol").getAsString());
        assertEquals(6, commands.size());
        assertEquals("msg {player} Привет! Как дела?", commands.get(0).getAsJsonObject().get("command").getAsString());
    }

    @Test
    void loadReadsTheEditedFileIntoTheSameInstance() throws Exception {
        ModConfig config = fresh(null);
        // Written after the first start has already cached the defaults.
        Files.writeString(FILE, "{\"checkmarkSymbol\":\"☆\",\"commands\":[{\"name\":\"Pay\",\"command\":\"pay {player}\"}]}");
        ModConfig.load();
        assertSame(config, ModConfig.getInstance());
        assertEquals("☆", config.getCheckmarkSymbol());
        assertEquals(1, config.getCommands().size());
        assertEquals("pay {player}", config.getCommands().get(0).getCommand());
    }

    @Test
    void emptyOrMalformedFileLeavesTheDefaults() throws Exception {
        // An empty file, and JSON cut off mid-object.
        for (String json : new String[] {"", "{\"checkmarkSymbol\": \"☆\","}) {
            ModConfig config = fresh(json);
            assertEquals("✔", config.getCheckmarkSymbol());
            // The file is expected to keep its content, not be overwritten with defaults.
            assertEquals(json, Files.readString(FILE));
        }
    }
}
