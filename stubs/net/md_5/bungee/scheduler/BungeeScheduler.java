package net.md_5.bungee.scheduler;

import net.md_5.bungee.api.scheduler.TaskScheduler;

// Stand-in for the proxy program's own scheduler, which is not served; the proxy that loads the plug-in provides the real one.
public abstract class BungeeScheduler implements TaskScheduler {
}
