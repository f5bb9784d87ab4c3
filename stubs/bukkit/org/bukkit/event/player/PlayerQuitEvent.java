// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerQuitEvent): only the members PlayerIntensify calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * quitMessage is dropped, unlike Bukkit.
     */
    public PlayerQuitEvent(Player who, String quitMessage) {
        super(who);
    }

    @Override public HandlerList getHandlers() { return HANDLERS; }
    public static HandlerList getHandlerList() { return HANDLERS; }
}
