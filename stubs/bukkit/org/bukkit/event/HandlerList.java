// Stand-in for the Bukkit API (org.bukkit.event.HandlerList): each event class keeps one; the stand-in
// PluginManager does the dispatch itself, so this only marks the event type.
package org.bukkit.event;

public class HandlerList {
    public HandlerList() {
    }
}
