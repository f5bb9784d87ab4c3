// Stand-in for the Bukkit API (org.bukkit.Material): the materials PlayerIntensify and its tests name.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, CAVE_AIR, VOID_AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE,
    EMERALD_ORE, ANCIENT_DEBRIS, FURNACE, COAL, PAPER, COD, SALMON, TROPICAL_FISH, PUFFERFISH, NAUTILUS_SHELL,
    ZOMBIE_HEAD,
    // from here on the items do not stack (max stack size 1)
    POTION, ENCHANTED_BOOK,
    NETHERITE_SWORD, DIAMOND_SWORD, IRON_SWORD, GOLDEN_SWORD, STONE_SWORD, WOODEN_SWORD,
    NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    GOLDEN_HELMET, GOLDEN_CHESTPLATE, GOLDEN_LEGGINGS, GOLDEN_BOOTS,
    CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, TURTLE_HELMET,
    SHIELD, NETHERITE_AXE, DIAMOND_AXE, TRIDENT, BOW, CROSSBOW;

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR || this == VOID_AIR;
    }

    /** 1 for potions, enchanted books, weapons, armour and shields (as in Minecraft); 64 otherwise. */
    public int getMaxStackSize() {
        return ordinal() >= POTION.ordinal() ? 1 : 64;
    }

    /** Trims, upper-cases and turns spaces/hyphens into '_' (a "minecraft:" prefix is dropped); null when unknown. */
    public static Material matchMaterial(String name) {
        // Null gives null here; Bukkit throws.
        if (name == null) {
            return null;
        }
        String n = name.trim().toUpperCase(Locale.ROOT);
        if (n.startsWith("MINECRAFT:")) {
            n = n.substring("MINECRAFT:".length());
        }
        // Bukkit drops hyphens rather than turning them into '_'.
        n = n.replaceAll("[ \\-]", "_");
        try {
            return valueOf(n);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
