/*
 * Enhances a bow by setting Power to the star level, capped at 10, and adding a movement speed
 * bonus above star 10.
 */
package com.beldetec.playerintensify.intensify.impl;

import com.beldetec.playerintensify.intensify.IntensifyService;

import java.math.BigDecimal;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @description: 弓
 */
public class BowIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // These are removed first, so each call replaces the old speed bonus and Power level
        // instead of stacking them.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED);
        itemMeta.removeEnchant(Enchantment.ARROW_DAMAGE);
        // Star 7 gives Power 7 and star 14 gives Power 10; the final true lets the level pass the
        // enchantment's normal maximum.
        itemMeta.addEnchant(Enchantment.ARROW_DAMAGE, starLevel < 11 ? starLevel : 10, true);
        if (starLevel > 10 ) {
            // Star 14 gives 0.4, which is added as a fraction of base speed.
            BigDecimal movementSpeed = new BigDecimal(String.valueOf(starLevel - 10)).divide(new BigDecimal("10"), 1, BigDecimal.ROUND_DOWN);
            AttributeModifier movementSpeedModifiers = new AttributeModifier(UUID.randomUUID(), "generic.movement_speed", movementSpeed.doubleValue(), AttributeModifier.Operation.ADD_SCALAR, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED, movementSpeedModifiers);
        }
    }
}
