/*
 * Enhances leather armor: armor becomes a flat bonus of amount, and above star 10, with
 * extra.armor enabled, max health rises by one per extra star.
 */
package com.beldetec.playerintensify.intensify.impl;

import com.beldetec.playerintensify.intensify.IntensifyService;
import com.beldetec.playerintensify.util.ConfigUtil;

import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @description: 皮革
 */
public class LeatherArmorIntensifyServiceImpl implements IntensifyService {
    /**
     * No toughness modifier is set, only armor and, above star 10, max health.
     */
    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // This is cleared first, so the new armor modifier replaces the old one rather than
        // stacking on it.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR);
        // Cleared on every call, so a skipped branch leaves no earlier health bonus in place.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        AttributeModifier armor = new AttributeModifier(UUID.randomUUID(), "generic.armor", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR, armor);
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.armor", true)) {
            // Star 15 adds 5 max health; extra.armor defaults to true when the key is absent.
            AttributeModifier health = new AttributeModifier(UUID.randomUUID(), "generic.max_health", starLevel - 10, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, health);
        }
    }
}
