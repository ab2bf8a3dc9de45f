package ru.teltavel.greencheckmark.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

public class ModConfigTest {
    /** Starts the mod's config afresh, with greencheckmark.json holding json, or missing where it is null. */
    public static ModConfig fresh(String json) throws Exception {
        Field instance = ModConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Path file = FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json");
        if (json == null) Files.deleteIfExists(file); else Files.writeString(file, json);
        return ModConfig.getInstance();
    }

    @Test
    void firstStartWritesTheSixDefaultButtons() throws Exception {
        fresh(null);
        String json = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json"));
        JsonObject written = JsonParser.parseString(json).getAsJsonObject();
        assertEquals("✔", written.get("checkmarkSymbol").getAsString());
        assertEquals(6, written.getAsJsonArray("commands").size());
        assertEquals("invsee {player}", written.getAsJsonArray("commands").get(5).getAsJsonObject()
                .get("command").getAsString());
    }

    @Test
    void loadReadsEditedValuesIntoTheSameInstance() throws Exception {
        ModConfig config = fresh(null);
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json"),
                "{\"checkmarkSymbol\":\"☆\",\"hoverTooltip\":\"Hi {player}\","
                + "\"commands\":[{\"name\":\"Pay\",\"command\":\"pay {player} 5\"}]}");
        ModConfig.load();
        assertSame(config, ModConfig.getInstance());
        assertEquals("☆", config.getCheckmarkSymbol());
        assertEquals("Hi {player}", config.getHoverTooltip());
        assertEquals(1, config.getCommands().size());
        assertEquals("pay {player} 5", config.getCommands().get(0).getCommand());
    }

    @Test
    void emptyFileLeavesTheDefaults() throws Exception {
        ModConfig config = fresh("");
        assertEquals("✔", config.getCheckmarkSymbol());
        assertEquals(6, config.getCommands().size());
        assertTrue(config.getHoverTooltip().contains("{player}"));
    }
}
