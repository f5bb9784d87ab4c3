package com.beldetec.playerintensify.intensify.impl;

import com.beldetec.playerintensify.intensify.IntensifyService;
import com.beldetec.playerintensify.util.ConfigUtil;

import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @description: 钻石衣服
 */
public class DiamondArmorIntensifyServiceImpl implements IntensifyService {

    /**
     * Armor takes amount and toughness is fixed at 2. Above star 10, with extra.armor on
     * (default true), max health rises.
     */
    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS);
        // Cleared on every call, so at star 10 or below, or with extra.armor off, no health bonus
        // is left.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        AttributeModifier armor = new AttributeModifier(UUID.randomUUID(), "generic.armor", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR, armor);
        AttributeModifier toughness = new AttributeModifier(UUID.randomUUID(), "generic.armor_toughness", 2, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS, toughness);
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.armor", true)) {
            // One health point per star past 10. Star 14 gives +4.
            AttributeModifier health = new AttributeModifier(UUID.randomUUID(), "generic.max_health", starLevel - 10, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, health);
        }
    }
}
