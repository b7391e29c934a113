/*
 * Replaces the server's join and quit messages with templates from the plugin config. The player's
 * name is put in place of %player%, and each & becomes the § colour prefix. When silent-mode is
 * on, players holding cjm.silent come and go with no message, and everyone else gets the template.
 */
package me.sollenix.CJM;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CJM implements Listener {

    /**
     * Read once when the listener is built, so Main.onEnable must already have stored the
     * instance.
     */
    private final Main plugin = Main.getPlugin();

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        String p = event.getPlayer().getName();
        // Example: with join set to "&e%player% joined" and player Steve, m becomes "§eSteve
        // joined".
        String mensaje = plugin.getConfig().getString("join").replace("%player%",event.getPlayer().getName());
        String m = mensaje.replace("&","§");


        if(plugin.getConfig().getBoolean("silent-mode")){
            if(event.getPlayer().hasPermission("cjm.silent")){
                // A null join message tells Bukkit to broadcast nothing for this join.
                event.setJoinMessage(null);

            }else{
                event.setJoinMessage(m);
            }
        }else{
            event.setJoinMessage(m);
        }

    }

@EventHandler
    public void onDisconnect(PlayerQuitEvent e){

        String p = e.getPlayer().getName();
        String mensaje = plugin.getConfig().getString("quit").replace("%player%",e.getPlayer().getName());
        String m = mensaje.replace("&","§");


        if(plugin.getConfig().getBoolean("silent-mode")){
            if(e.getPlayer().hasPermission("cjm.silent")){
                // Same silent-mode rule as for joins, applied to the quit template.
                e.setQuitMessage(null);

            }else{
                e.setQuitMessage(m);
            }
        }else{
            e.setQuitMessage(m);
        }




    }



}
