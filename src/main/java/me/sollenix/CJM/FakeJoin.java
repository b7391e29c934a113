/*
 * Handles a command that broadcasts the configured join message for the single name argument,
 * imitating a player joining. Only senders with cjm.fakejoin get a result, and others are told
 * they lack permission. A missing or extra argument shows the shared help text.
 */
package me.sollenix.CJM;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FakeJoin implements CommandExecutor {

    private final Main plugin = Main.getPlugin();


    @Override
    public boolean onCommand(CommandSender executor, Command command, String s, String[] args) {
        if(executor.hasPermission("cjm.fakejoin")){
            if(args.length == 0){

                ayuda((Player) executor);

            }else if(args.length == 1){
                // For example, /fakejoin Alex with join "&a%player% arrived" broadcasts "§aAlex
                // arrived".
                String m1 = plugin.getConfig().getString("join").replace("%player%",args[0]);
                String m = m1.replace("&","§");

                Bukkit.broadcastMessage(m);


            }else{
                ayuda((Player) executor);
            }

        }else{
            executor.sendMessage("§cNo permission");
        }



        // Returning true keeps Bukkit from echoing the plugin.yml usage string.
        return true;
    }



    /**
     * Same help lines as the other command classes.
     */
    public void ayuda(Player p){

        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("§aHELP CJM");
        p.sendMessage("");
        p.sendMessage("> Use /cjm reload");
        p.sendMessage("");
        p.sendMessage("§aUTILITIES");
        p.sendMessage("");
        p.sendMessage(">  Use /fakejoin <player> for simulate a join");
        p.sendMessage(">  Use /fakedisconnect <player> for simulate a Disconnect");

    }


}
