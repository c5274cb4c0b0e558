// Paper API stand-in: a player's chat message, which handlers may change.
package io.papermc.paper.event.player;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Fired synchronously here; Paper fires it off-thread.
 */
public class AsyncChatEvent extends PlayerEvent {
    private Component message;

    public AsyncChatEvent(Player player, Component message) {
        super(player);
        this.message = message;
    }

    public Component message() {
        return message;
    }

    public void message(Component message) {
        this.message = message;
    }
}
