// Stand-in for the Bukkit API (org.bukkit.entity.Monster): a hostile mob.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

public class Monster extends LivingEntity {
    public Monster(String name, Location location) {
        super(UUID.randomUUID(), name, location);
    }
}
