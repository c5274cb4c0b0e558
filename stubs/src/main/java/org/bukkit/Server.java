// Stand-in for the Paper server: loads plug-in jars or class folders, then runs console lines.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface the server software implements, this stub is a class
 * that also loads plug-ins and runs the console loop.
 */
public class Server {
    final BukkitScheduler scheduler = new BukkitScheduler();
    final Map<String, Player> players = new LinkedHashMap<>();
    final CommandSender console = new CommandSender("CONSOLE");
    int currentTick;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String path : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(path).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
            Map<String, PluginCommand> commands = new HashMap<>();
            for (Object name : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
                commands.put((String) name, new PluginCommand());
            }
            server.commands.putAll(commands);
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
            plugin.init((String) description.get("name"), server, commands);
            plugin.onEnable();
            plugins.add(plugin);
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.equals("stop"); ) {
            server.run(line.split(" "));
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    private void run(String[] words) throws ReflectiveOperationException {
        Player player = players.get(words[1]);
        switch (words[0]) {
            case "join" -> {
                player = new Player(words[1]);
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(words[1]);
            }
            case "move" -> {
                Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                pluginManager.callEvent(new PlayerMoveEvent(player, player.location, to));
                player.location = to;
            }
            case "chat" -> {
                AsyncChatEvent event = new AsyncChatEvent(player, Component.text(String.join(" ", Arrays.copyOfRange(words, 2, words.length))));
                pluginManager.callEvent(event);
                Bukkit.broadcastMessage("<" + words[1] + "> " + LegacyComponentSerializer.legacySection().serialize(event.message()));
            }
            case "cmd" -> commands.get(words[2]).execute(words[1].equals("console") ? console : player, words[2], Arrays.copyOfRange(words, 3, words.length));
            // Unlike a running server, whose ticks advance on their own, this stub advances the
            // tick only when a tick line asks, running due tasks once per tick.
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.runDue(++currentTick);
                }
            }
        }
    }
}
