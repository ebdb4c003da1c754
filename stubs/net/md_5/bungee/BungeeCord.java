package net.md_5.bungee;

import net.md_5.bungee.api.ProxyServer;

// Stand-in for the proxy program's own class, which is not served; the proxy that loads the plug-in provides the real one.
public abstract class BungeeCord extends ProxyServer {
}
