/*
 * Holds the mod's settings as one lazily created instance: the checkmark text, a hover tooltip
 * template and the list of command buttons. The first getInstance call builds the defaults and
 * then merges greencheckmark.json from the config directory over them. When that file is absent,
 * the call writes it. Callers read values only through the getters, so a later load changes what
 * they return without handing out a new object.
 */
package ru.teltavel.greencheckmark.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Pretty printing writes the saved JSON indented over several lines.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance;

    private String checkmarkSymbol = "✔";
    private String hoverTooltip = "§aНажмите для действий с {player}";
    /**
     * Each entry becomes one button on the player screen, in list order, and {player} or %player%
     * in its command is replaced with the clicked name.
     */
    private List<CommandButtonConfig> commands = new ArrayList<>();

    /**
     * Fills six default buttons; a commands array read from the file replaces this whole list
     * instead of adding to it.
     */
    public ModConfig() {
        commands.add(new CommandButtonConfig("§aПоздороваться", "msg {player} Привет! Как дела?", "Отправить ЛС"));
        commands.add(new CommandButtonConfig("§bПрофиль", "profile {player}", "Открыть профиль"));
        commands.add(new CommandButtonConfig("§dПоблагодарить", "msg {player} Спасибо за игру!", "Поблагодарить"));
        commands.add(new CommandButtonConfig("§cПожаловаться", "report {player}", "Пожаловаться"));
        commands.add(new CommandButtonConfig("§eПригласить", "party invite {player}", "В пати"));
        commands.add(new CommandButtonConfig("§7Инвентарь", "invsee {player}", "Инвентарь"));
    }

    public static ModConfig getInstance() {
        if (instance == null) {
            // The instance must be assigned before load runs, because load copies parsed fields
            // into it and save serializes it.
            instance = new ModConfig();
            load(); 
        }
        return instance;
    }

    /**
     * Copies the parsed values into the existing instance instead of replacing it, so objects
     * already holding it see the new values. An empty file parses to null and leaves the defaults.
     * A missing or unreadable file is overwritten with the current values; a malformed one is left.
     */
    public static void load() {
        // save resolves the same file name, so a file it creates after a failed or absent read is
        // the one the next load finds.
        Path path = FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json");
        File file = path.toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                if (loaded != null) {
                    instance.checkmarkSymbol = loaded.checkmarkSymbol;
                    instance.hoverTooltip = loaded.hoverTooltip;
                    instance.commands = loaded.commands;
                }
            } catch (IOException e) {
                save(); 
            } catch (JsonParseException e) {
                System.err.println("[GC] load error: " + e.getMessage());
            }
        } else {
            save(); 
        }
    }

    public static void save() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("greencheckmark.json");
        try (Writer writer = new FileWriter(path.toFile())) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            System.err.println("[GC] save error: " + e.getMessage());
        }
    }

    public String getCheckmarkSymbol() { return checkmarkSymbol; }
    public String getHoverTooltip() { return hoverTooltip; }
    public List<CommandButtonConfig> getCommands() { return commands; }
}
