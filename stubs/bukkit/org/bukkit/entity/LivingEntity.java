// Stand-in for the Bukkit API (org.bukkit.entity.LivingEntity): only the members PlayerIntensify calls.
// Host side: setKiller(Player).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

public class LivingEntity extends Entity {
    private Player killer;

    public LivingEntity(UUID uniqueId, String name, Location location) {
        super(uniqueId, name, location);
    }

    public Player getKiller() { return killer; }

    // host side
    public void setKiller(Player killer) { this.killer = killer; }
}
