// Stand-in for the Bukkit API (org.bukkit.inventory.meta.ItemMeta): only the members PlayerIntensify calls.
// A plain value class here; ItemStack hands out and stores copies of it.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A class here; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private Integer customModelData;
    private Map<Attribute, List<AttributeModifier>> attributes = new LinkedHashMap<>();

    /** "" when no name is set; setting null or "" clears it. */
    public String getDisplayName() { return displayName == null ? "" : displayName; }
    public void setDisplayName(String name) { displayName = name == null || name.isEmpty() ? null : name; }
    public boolean hasDisplayName() { return displayName != null; }

    /** A copy, or null when there is none; setting null or an empty list clears it. */
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore); }

    /** True when the meta changed; without ignoreLevelRestriction only levels 1-255 are taken. */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // A fixed 1-255 range; Bukkit checks the enchantment's own start and max level.
        if (!ignoreLevelRestriction && (level < 1 || level > 255)) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public boolean removeEnchant(Enchantment ench) { return enchants.remove(ench) != null; }
    /**
     * A mutable copy; Bukkit returns an immutable map.
     */
    public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<>(enchants); }
    public int getEnchantLevel(Enchantment ench) { return enchants.getOrDefault(ench, 0); }
    public void addItemFlags(ItemFlag... itemFlags) { Collections.addAll(flags, itemFlags); }
    public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(flags); }
    public void setCustomModelData(Integer data) { customModelData = data; }

    /** A modifier whose UUID is already on that attribute is refused with IllegalArgumentException, as in Bukkit. */
    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        List<AttributeModifier> list = attributes.computeIfAbsent(attribute, a -> new ArrayList<>());
        if (list.stream().anyMatch(m -> m.getUniqueId().equals(modifier.getUniqueId()))) {
            throw new IllegalArgumentException("Cannot register AttributeModifier. Modifier is already applied! " + modifier);
        }
        return list.add(modifier);
    }

    public boolean removeAttributeModifier(Attribute attribute) { return attributes.remove(attribute) != null; }

    /** Null when the attribute has no modifiers. */
    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        List<AttributeModifier> list = attributes.get(attribute);
        return list == null ? null : List.copyOf(list);
    }

    /** Host side: true when nothing is set. */
    public boolean isEmpty() { return equals(new ItemMeta()); }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta m = (ItemMeta) super.clone();
            m.lore = getLore();
            m.enchants = getEnchants();
            m.flags = getItemFlags();
            m.attributes = new LinkedHashMap<>();
            attributes.forEach((a, l) -> m.attributes.put(a, new ArrayList<>(l)));
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && enchants.equals(m.enchants) && flags.equals(m.flags)
                && Objects.equals(customModelData, m.customModelData) && attributes.equals(m.attributes);
    }

    @Override public int hashCode() { return Objects.hash(displayName, lore, enchants, flags, customModelData, attributes); }

    @Override
    public String toString() {
        return "ItemMeta{name=" + displayName + ", lore=" + lore + ", enchants=" + enchants + ", flags=" + flags
                + ", customModelData=" + customModelData + ", attributes=" + attributes + "}";
    }
}
