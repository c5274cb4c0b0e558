package com.zaltavik;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Colors chat with whatever is stored for the sender's UUID in ChatColorCommand.playerColors.
 */
public class ChatColorListener implements Listener {

    private final ChatColor plugin;

    public ChatColorListener(ChatColor plugin) {
        this.plugin = plugin;
    }

    // Use Paper AsyncChatEvent (not the Bukkit one)
    @EventHandler
    public void onChat(AsyncChatEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        NamedTextColor color = ChatColorCommand.playerColors.get(uuid);
        // Players without an entry keep their message exactly as sent.
        if (color == null) {
            // No custom color set, leave message unchanged
            return;
        }
        // Wrap the message in an empty colored parent so its text inherits the color
        Component colored = Component.text("").append(event.message()).color(color);
        // The broadcast reads the message after handlers run, so it prints the colored version.
        event.message(colored);
    }
}
