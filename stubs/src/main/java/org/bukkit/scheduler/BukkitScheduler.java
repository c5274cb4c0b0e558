// Paper API stand-in: runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // task -> {next tick due, period}

    /**
     * Returns nothing; Bukkit returns a BukkitTask.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {Bukkit.getCurrentTick() + delay, period});
    }

    public void runDue(long tick) {
        for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
            long[] timing = task.getValue();
            if (timing[0] <= tick) {
                timing[0] += timing[1];
                task.getKey().run();
            }
        }
    }
}
