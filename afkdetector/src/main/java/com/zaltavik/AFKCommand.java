/*
 * Handles the /afk command: a player sender has their AFK state toggled through the shared
 * listener, and any other sender, such as the console, gets a refusal message.
 */
package com.zaltavik;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AFKCommand implements CommandExecutor {
    private final AFKListener afkListener;

    public AFKCommand(AFKListener afkListener) {
        this.afkListener = afkListener;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            afkListener.toggleAFK(player);
            return true;
        }
        sender.sendMessage("Only players can use this command!");
        // Returning true in both branches stops Bukkit from also sending the command's usage text.
        return true;
    }
}
