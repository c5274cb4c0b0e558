/*
 * Plugin entry point that, on enable, logs a message and wires up the chatcolor command handler
 * and the chat listener, handing each this plugin instance.
 */
package com.zaltavik;

import org.bukkit.plugin.java.JavaPlugin;

public class ChatColor extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("ChatColor has been enabled!");
        getCommand("chatcolor").setExecutor(new ChatColorCommand(this));
        getServer().getPluginManager().registerEvents(new ChatColorListener(this), this);
    }

    @Override
    public void onDisable() {
        getLogger().info("ChatColor has been disabled!");
    }
}
