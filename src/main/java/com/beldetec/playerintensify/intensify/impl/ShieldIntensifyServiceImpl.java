/*
 * Enhances a shield by setting Unbreaking to the star level, capped at 10, and adding one max
 * health per star above 10.
 */
package com.beldetec.playerintensify.intensify.impl;

import com.beldetec.playerintensify.intensify.IntensifyService;

import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @description: 盾牌
 */
public class ShieldIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // The old health bonus and Unbreaking are cleared, so each call sets them afresh.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        itemMeta.removeEnchant(Enchantment.DURABILITY);
        itemMeta.addEnchant(Enchantment.DURABILITY, starLevel < 11 ? starLevel : 10, true);

        // No config switch guards this bonus; star 13 adds 3 max health.
        if (starLevel > 10) {
            AttributeModifier health = new AttributeModifier(UUID.randomUUID(), "generic.max_health", starLevel - 10, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, health);
        }
    }
}
