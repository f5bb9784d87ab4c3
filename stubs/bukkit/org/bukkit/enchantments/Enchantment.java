// Stand-in for the Bukkit API (org.bukkit.enchantments.Enchantment): the enchantments PlayerIntensify uses.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;

public final class Enchantment {
    private static final List<Enchantment> VALUES = new ArrayList<>();

    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment LURE = new Enchantment("LURE");
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
    public static final Enchantment PIERCING = new Enchantment("PIERCING");
    public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
        VALUES.add(this);
    }

    public String getName() {
        return name;
    }

    /**
     * Gives only the seven constants above, in declaration order, while Bukkit lists every
     * registered enchantment.
     */
    public static Enchantment[] values() {
        return VALUES.toArray(new Enchantment[0]);
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
