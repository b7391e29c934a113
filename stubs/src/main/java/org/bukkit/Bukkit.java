// Stand-in for Bukkit and a Minecraft server: runs a plugin jar with joins, quits and commands typed.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static final List<Listener> listeners = new ArrayList<>();
    private static ScheduledThreadPoolExecutor scheduler;

    public static void broadcastMessage(String message) {
        if (message != null) {
            // Only prints to standard output, whereas Bukkit's broadcastMessage sends to every
            // online player and the console.
            System.out.println(message);
        }
    }

    public static Bukkit getScheduler() {
        // Gives a new Bukkit rather than a BukkitScheduler.
        return new Bukkit();
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
        // Runs the task on an executor thread after ticks × 50 ms, whereas Bukkit runs it on the
        // main server thread.
        scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private static <T> T call(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        listeners.clear();
        scheduler = new ScheduledThreadPoolExecutor(1);
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>();
        senders.put("", new CommandSender());
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String[] words = console.nextLine().replaceFirst("^/", " /").split(" +");
            try {
                if (words[0].equals("join")) {
                    Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
                    senders.put(words[1], player);
                    broadcastMessage(call(new PlayerJoinEvent(player, "§e" + words[1] + " joined the game")).getJoinMessage());
                } else if (words[0].equals("quit")) {
                    broadcastMessage(call(new PlayerQuitEvent((Player) senders.remove(words[1]), "§e" + words[1] + " left the game")).getQuitMessage());
                } else {
                    String label = words[1].substring(1);
                    plugin.getCommand(label).execute(senders.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        scheduler.shutdown();
        scheduler.awaitTermination(1, TimeUnit.MINUTES);
    }
}
