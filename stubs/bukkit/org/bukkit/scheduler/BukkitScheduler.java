// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler): tick-driven; nothing runs until tick().
// A delay of d ticks runs d ticks later (0 -> next tick); timers repeat every period ticks (period < 1 counts
// as 1). Async tasks run on the same tick loop. Tasks scheduled during a tick never run in that same tick.
// Host side: tick(), getCurrentTick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    private final class Task implements BukkitTask {
        private final int id = nextId++;
        private final Plugin owner;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Plugin owner, Runnable runnable, long delay, long period) {
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            this.nextRun = currentTick + Math.max(1, delay);
        }

        @Override public int getTaskId() { return id; }
        @Override public Plugin getOwner() { return owner; }
        @Override public boolean isCancelled() { return cancelled; }

        @Override
        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }

    private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(plugin, task, delay, period);
        tasks.add(t);
        return t;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0); }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, 0); }
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }


    /** Scheduled, not yet cancelled tasks, in scheduling order. */
    public List<BukkitTask> getPendingTasks() { return new ArrayList<>(tasks); }

    // ---- host side ----
    public long getCurrentTick() { return currentTick; }

    /** Advances one tick and runs the due tasks in scheduling order; an exception is logged, the loop goes on. */
    public void tick() {
        currentTick++;
        for (Task t : tasks.stream().filter(t -> t.nextRun <= currentTick).toList()) {
            if (t.cancelled) {
                continue;
            }
            if (t.period < 1) {
                tasks.remove(t);
            }
            try {
                t.runnable.run();
            } catch (Throwable e) {
                Logger.getLogger("Minecraft").log(Level.WARNING,
                        "Task #" + t.id + " for " + t.owner.getName() + " generated an exception", e);
            }
            t.nextRun = currentTick + t.period;
        }
    }
}
