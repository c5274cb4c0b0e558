/*
 * Tracks per-player AFK state in three UUID-keyed maps: last block-changing move as a server tick,
 * the AFK flag, and the wall-clock time of the last accepted /afk. A repeating task started by the
 * constructor marks idle players AFK. Block-crossing moves clear the flag, and /afk toggles it
 * under a cooldown. Join seeds the maps and quit clears them. The scheduler task and these event
 * handlers run on the main server thread and share the plain maps.
 */
package com.zaltavik;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class AFKListener implements Listener {
    private final AFKDetector plugin;
    private final Map<UUID, Long> lastMoved = new HashMap<>();
    private final Map<UUID, Boolean> isAfk = new HashMap<>();
    private final Map<UUID, Long> commandCooldown = new HashMap<>();

    /**
     * 300 × 20 = 6000 ticks, compared against differences of Bukkit.getCurrentTick().
     */
    private static final long AFK_TIME = 300 * 20; // 5 minutes in ticks (20 ticks = 1 second)
    /**
     * 3 × 60 × 1000 = 180000 ms, compared against System.currentTimeMillis().
     */
    private static final long COMMAND_COOLDOWN = 3 * 60 * 1000; // 3 minutes in milliseconds

    public AFKListener(AFKDetector plugin) {
        this.plugin = plugin;
        startAFKChecker();
    }

    private void startAFKChecker() {
        // Starts after a delay of 0 ticks, then repeats every 20 ticks.
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            long currentTick = Bukkit.getCurrentTick();
            for (Player player : Bukkit.getOnlinePlayers()) {
                UUID uuid = player.getUniqueId();
                // A player with no recorded move defaults to the current tick, giving a difference
                // of 0, so they are never marked until a join or move records them.
                long lastMove = lastMoved.getOrDefault(uuid, currentTick);
                boolean afk = isAfk.getOrDefault(uuid, false);

                // Example: last move at tick 1000 gives AFK from tick 7000 on. The !afk check
                // stops the broadcast repeating every second.
                if ((currentTick - lastMove) >= AFK_TIME && !afk) {
                    setAFK(player, true);
                }
            }
        }, 0, 20); // Check every second
    }

    public void toggleAFK(Player player) {
        UUID uuid = player.getUniqueId();
        long now = System.currentTimeMillis(); // Current time in ms

        // Check if the player has cooldown
        long lastUsed = commandCooldown.getOrDefault(uuid, 0L);
        // lastUsed defaults to 0, so a first use always passes because the epoch-millisecond time
        // far exceeds 180000.
        if (now - lastUsed < COMMAND_COOLDOWN) {
            // Example: used 60000 ms ago gives (180000 − 60000) / 1000 = 120 seconds. Integer
            // division truncates, so 500 ms left shows 0.
            long secondsLeft = (COMMAND_COOLDOWN - (now - lastUsed)) / 1000;
            player.sendMessage("§cPlease wait §e" + secondsLeft + " seconds §cbefore using /afk again!");
            return;
        }

        // Update last used time
        commandCooldown.put(uuid, now);

        // Toggle AFK state
        boolean afk = isAfk.getOrDefault(uuid, false);
        setAFK(player, !afk);
    }

    public void setAFK(Player player, boolean afk) {
        UUID uuid = player.getUniqueId();
        // Stores and broadcasts even when the state is unchanged, so callers check the current
        // flag first.
        isAfk.put(uuid, afk);

        if (afk) {
            Bukkit.broadcastMessage("§e" + player.getName() + " §7is now AFK.");
            player.playerListName(Component.text("§7[AFK] " + player.getName()));
        } else {
            Bukkit.broadcastMessage("§e" + player.getName() + " §7is no longer AFK.");
            player.playerListName(Component.text(player.getName())); // Remove AFK tag
            // Without this reset, leaving AFK by command while standing still would let the next
            // check mark the player AFK again at once.
            lastMoved.put(uuid, (long) Bukkit.getCurrentTick()); // Reset AFK timer
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // Ignore movement that stays within the same block (e.g. head rotation)
        if (event.getFrom().getBlockX() == event.getTo().getBlockX() &&
                event.getFrom().getBlockY() == event.getTo().getBlockY() &&
                event.getFrom().getBlockZ() == event.getTo().getBlockZ()) {
            // Example: x going from 10.2 to 10.8 stays in block 10 and is ignored, while 10.9 to
            // 11.1 counts.
            return;
        }

        // Update last move time
        lastMoved.put(uuid, (long) Bukkit.getCurrentTick());

        // If the player was AFK, bring them back
        if (isAfk.getOrDefault(uuid, false)) {
            // This runs only when the player is flagged, so ordinary movement causes no broadcast.
            setAFK(player, false);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        // Starts the idle timer from the join tick.
        lastMoved.put(uuid, (long) Bukkit.getCurrentTick());
        isAfk.put(uuid, false);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        // All three entries are dropped, so a rejoining player starts fresh with no cooldown.
        lastMoved.remove(uuid);
        isAfk.remove(uuid);
        commandCooldown.remove(uuid);
    }
}
