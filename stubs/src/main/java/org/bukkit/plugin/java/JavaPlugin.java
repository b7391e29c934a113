// Stand-in for Bukkit's JavaPlugin, also its description (plugin.yml) and configuration.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File dataFolder = new File(new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile(), (String) description.get("name"));
    private Map<String, Object> config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public JavaPlugin getDescription() {
        return this;
    }

    public String getVersion() {
        return description.get("version").toString();
    }

    public JavaPlugin getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return this;
    }

    public String getString(String key) {
        return (String) config.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(config.get(key));
    }

    public void saveDefaultConfig() {
        try {
            dataFolder.mkdirs();
            // Throws if config.yml already exists, whereas Bukkit's saveDefaultConfig leaves an
            // existing file alone.
            Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reloadConfig() {
        // A missing config.yml throws here, whereas Bukkit's reloadConfig does not throw.
        try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
            config = new Yaml().load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Command getCommand(String name) {
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        commands.replace(name, null, new Command());
        return (Command) commands.get(name);
    }

    public Bukkit getServer() {
        return new Bukkit();
    }
}
