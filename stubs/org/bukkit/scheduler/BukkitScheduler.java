// Stand-in for the Bukkit API: the task scheduler; the stand-in server runs no tasks.
package org.bukkit.scheduler;

public class BukkitScheduler {
	public boolean isCurrentlyRunning(int taskId) { return false; }
	public void cancelTask(int taskId) {}
}
