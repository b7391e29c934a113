/*
 * Plugin entry point. On enable it stores itself in a static field, which the listener and command
 * classes read when they are built. It then registers the join/quit listener, writes the default
 * config.yml if none exists, and binds three commands. After a delay it announces the plugin in
 * chat.
 */
package me.sollenix.CJM;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable runs, so getPlugin returns null before then.
     */
    private static Main plugin;

    /**
     * Built when the plugin object is constructed, pointing at config.yml inside the plugin's data
     * folder.
     */
    File configFile = new File(getDataFolder(), "config.yml");

    public static Main getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Must come first, because the CJM, Reload, FakeJoin and FakeDisconnect field initialisers
        // call getPlugin.
        plugin = this;
        this.registerListeners();

        if(!configFile.exists()){
            this.saveDefaultConfig();
        }




        // Each of these command names has to be declared in plugin.yml, or getCommand returns
        // null.
        this.getCommand("cjm").setExecutor(new Reload());
        this.getCommand("fakejoin").setExecutor(new FakeJoin());
        this.getCommand("fakedisconnect").setExecutor(new FakeDisconnect());

        // retrasamos 10 ticks y entonces aparecera en el chat
        Bukkit.getScheduler().runTaskLater(plugin, () -> {

            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage("§cCustom Join Messages");
            Bukkit.broadcastMessage("");
            // The version string comes from the plugin's description file.
            Bukkit.broadcastMessage("§7Version: §f"+ this.getDescription().getVersion());
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage("§7Configure the mensages in config.yml");
            Bukkit.broadcastMessage("");
        }, 10L);



    }


    @Override
    public void onDisable() {

    }

    /**
     * One CJM instance handles both join and quit events.
     */
    public void registerListeners(){
        getServer().getPluginManager().registerEvents(new CJM() ,this);
    }


}
