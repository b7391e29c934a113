// Stand-in for Bukkit's CommandSender: as itself, the console, which has every permission.
package org.bukkit.command;

public class CommandSender {

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
