package ru.teltavel.greencheckmark.config;

/**
 * One button of the player screen: its label, its command ({player} or %player% stands for the
 * name) and its hover text, as greencheckmark.json holds them.
 */
public class CommandButtonConfig {
    private String name;
    private String command;
    private String tooltip;

    public CommandButtonConfig(String name, String command, String tooltip) {
        this.name = name;
        this.command = command;
        this.tooltip = tooltip;
    }

    public String getName() { return name; }
    public String getCommand() { return command; }
    public String getTooltip() { return tooltip; }
}
