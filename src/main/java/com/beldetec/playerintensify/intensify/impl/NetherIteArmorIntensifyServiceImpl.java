/*
 * Enhances netherite armor by replacing its armor, toughness, knockback resistance and max health
 * modifiers; armor scales with the given amount, toughness and resistance are fixed, and health is
 * tied to stars above 10.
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
 * @description: 下界合金
 */
public class NetherIteArmorIntensifyServiceImpl implements IntensifyService {

    /**
     * Armor takes amount, with fixed toughness 3 and knockback resistance 0.1. Above star
     * 10, with extra.armor on (default true), max health rises by one per extra star.
     */
    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // All four are cleared before being re-added, so repeated calls don't stack them.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_KNOCKBACK_RESISTANCE);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        // Random UUIDs are fine here, because every earlier modifier on these attributes was just
        // removed by attribute, not by id.
        AttributeModifier armor = new AttributeModifier(UUID.randomUUID(), "generic.armor", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR, armor);
        // Toughness 3 is applied regardless of star level.
        AttributeModifier toughness = new AttributeModifier(UUID.randomUUID(), "generic.armor_toughness", 3, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS, toughness);
        // Knockback resistance 0.1 is a flat add on its 0 to 1 scale, a tenth of full resistance.
        AttributeModifier resistance = new AttributeModifier(UUID.randomUUID(), "generic.knockback_resistance", 0.1, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_KNOCKBACK_RESISTANCE, resistance);
        // At star 10 or below, or with extra.armor false, health stays cleared by the removal
        // above.
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.armor", true)){
            // Star 18 adds 8 max health points.
            AttributeModifier health = new AttributeModifier(UUID.randomUUID(), "generic.max_health", starLevel - 10, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, health);
        }
    }
}
