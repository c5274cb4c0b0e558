// Paper API stand-in: an online player, whose unique id comes from their name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Location location = new Location(0, 64, 0);

    public Player(String name) {
        super(name);
    }

    /**
     * Unlike a real server, the id here derives only from the name.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
    }

    public void playerListName(Component name) {
        System.out.println(getName() + " is listed as " + LegacyComponentSerializer.legacySection().serialize(name));
    }
}
