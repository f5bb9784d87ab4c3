// Stand-in for the Bukkit API (org.bukkit.Sound): only the values PlayerIntensify uses.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_USE, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP
}
