// Stand-in for the Bukkit API (org.bukkit.entity.Player): only the members PlayerIntensify calls.
// Host side: the constructor, setOnline, addPermission, getMessages, getPlayedSounds.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity implements CommandSender {
    private final Server server;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> playedSounds = new ArrayList<>();
    private boolean online;
    private boolean op;

    /** Host side: an offline, non-op player; its UUID is UUID.nameUUIDFromBytes("OfflinePlayer:" + name). */
    public Player(Server server, String name, Location location) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, location);
        this.server = server;
    }

    public String getDisplayName() { return getName(); }
    public boolean isOnline() { return online; }
    @Override public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    @Override public Server getServer() { return server; }

    /** Ops have every permission; others only those given with addPermission. */
    @Override
    public boolean hasPermission(String name) {
        // Unlike Bukkit, ops get even false-default permissions, and others lack even true-default
        // ones unless added.
        return op || permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void sendMessage(String... messages) {
        for (String m : messages) {
            sendMessage(m);
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** The main-hand item (deprecated in Bukkit). */
    @Deprecated
    public ItemStack getItemInHand() {
        return getInventory().getItemInMainHand();
    }

    // ---- host side ----
    public void setOnline(boolean online) { this.online = online; }
    public void addPermission(String permission) { permissions.add(permission); }
    /** Every message received, in order (the live list). */
    public List<String> getMessages() { return messages; }
    /** Every sound played to the player, in order (the live list). */
    public List<Sound> getPlayedSounds() { return playedSounds; }
}
