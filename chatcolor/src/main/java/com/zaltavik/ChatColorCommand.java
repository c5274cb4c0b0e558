/*
 * Handles the chatcolor command for players. The first argument is lowercased, then it either
 * clears the sender's color, prints the supported names, or is mapped to a named text color and
 * stored under the player's UUID. The chat listener reads the shared static map on each message to
 * recolor the text.
 */
package com.zaltavik;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatColorCommand implements CommandExecutor {

    private final ChatColor plugin;
    /**
     * Keyed by player UUID; a missing key means no custom color, so the listener leaves that
     * player's chat untouched.
     */
    public static final Map<UUID, NamedTextColor> playerColors = new HashMap<>();

    public ChatColorCommand(ChatColor plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every branch returns true, so Bukkit never adds its own usage message after these
        // replies.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command!");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(Component.text("Usage: /chatcolor <color> | reset | list").color(NamedTextColor.RED));
            return true;
        }
        // Lowercasing makes matching case-insensitive, so "Dark_Red" becomes "dark_red" and
        // matches the switch below; arguments after the first are ignored.
        String input = args[0].toLowerCase();
        if (input.equals("reset")) {
            // Removing an absent key does nothing, so reset also succeeds when no color was set.
            playerColors.remove(player.getUniqueId());
            player.sendMessage(Component.text("Your chat color has been reset!").color(NamedTextColor.GREEN));
            return true;
        }
        if (input.equals("list")) {
            player.sendMessage(Component.text("Available colors:").color(NamedTextColor.YELLOW));
            player.sendMessage(Component.text("red, blue, green, yellow, aqua, gold, gray, dark_red, dark_blue, dark_green, dark_aqua, dark_gray, light_purple, white").color(NamedTextColor.WHITE));
            return true;
        }
        // The keywords are checked first, so "reset" and "list" are never treated as color names.
        NamedTextColor color = getColor(input);
        if (color == null) {
            player.sendMessage(Component.text("Unknown color! Use /chatcolor list to see available colors.").color(NamedTextColor.RED));
            return true;
        }
        // Replaces any earlier choice, and the confirmation is drawn in the chosen color as a
        // preview.
        playerColors.put(player.getUniqueId(), color);
        player.sendMessage(Component.text("Your chat color has been set to " + input + "!").color(color));
        return true;
    }

    /**
     * Maps the same fourteen names that list prints to their colors. Any other name returns null,
     * which the caller reports as an unknown color.
     */
    private NamedTextColor getColor(String name) {
        switch (name) {
            case "red": return NamedTextColor.RED;
            case "blue": return NamedTextColor.BLUE;
            case "green": return NamedTextColor.GREEN;
            case "yellow": return NamedTextColor.YELLOW;
            case "aqua": return NamedTextColor.AQUA;
            case "gold": return NamedTextColor.GOLD;
            case "gray": return NamedTextColor.GRAY;
            case "dark_red": return NamedTextColor.DARK_RED;
            case "dark_blue": return NamedTextColor.DARK_BLUE;
            case "dark_green": return NamedTextColor.DARK_GREEN;
            case "dark_aqua": return NamedTextColor.DARK_AQUA;
            case "dark_gray": return NamedTextColor.DARK_GRAY;
            case "light_purple": return NamedTextColor.LIGHT_PURPLE;
            case "white": return NamedTextColor.WHITE;
            default: return null;
        }
    }
}
