/*
 * Handles /cjm, which players only may run, and console use just prints a line to standard output.
 * With the first argument reload, matched in any case, and the cjm.reload permission, it re-reads
 * config.yml. New templates then apply without a restart. Any other input shows help.
 */
package me.sollenix.CJM;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {

    private final Main plugin = Main.getPlugin();


    @Override
    public boolean onCommand(CommandSender executor, Command command, String s, String[] args) {
        // Checked before any cast to Player further down.
        if (!(executor instanceof Player)){
            System.out.println("No puedes ejectuar comandos desde consola");
            return true;
        }

        if(args.length == 0){

            ayuda((Player) executor);
            return true;

        }


        // Only the first argument is inspected, so "/cjm RELOAD extra" still reloads.
        if(args[0].equalsIgnoreCase("reload")){

            if(executor.hasPermission("cjm.reload")){

                // Replaces the in-memory config returned by getConfig, which the listener and the
                // fake commands read on every event.
                plugin.reloadConfig();
                executor.sendMessage("§aConfiguration reloaded");

            }else{
                executor.sendMessage("§cNo permission");
            }



            return true;
        }

        // Unknown subcommands fall through to the help listing.
        ayuda((Player) executor);

        return true;
    }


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
