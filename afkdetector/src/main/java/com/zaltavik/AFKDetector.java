/*
 * On enable, builds one AFK listener and hands that same instance to the event system and to the
 * /afk executor, so automatic and manual AFK changes share a single state.
 */
package com.zaltavik;

import org.bukkit.plugin.java.JavaPlugin;

public class AFKDetector extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("AFKDetector has been enabled!");

        AFKListener afkListener = new AFKListener(this);
        getServer().getPluginManager().registerEvents(afkListener, this);
        getCommand("afk").setExecutor(new AFKCommand(afkListener));
    }

    @Override
    public void onDisable() {
        getLogger().info("AFKDetector has been disabled!");
    }
}
