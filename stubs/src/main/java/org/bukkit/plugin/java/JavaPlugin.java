// Paper API stand-in: a plug-in, set up by the server stand-in.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
    private Logger logger;
    private Server server;
    private Map<String, PluginCommand> commands;

    /**
     * Bukkit passes a description file; this stub takes only these three.
     */
    public void init(String name, Server server, Map<String, PluginCommand> commands) {
        this.logger = Logger.getLogger(name);
        this.server = server;
        this.commands = commands;
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
