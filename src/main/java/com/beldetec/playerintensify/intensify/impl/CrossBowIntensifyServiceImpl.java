/*
 * Enhances a crossbow the same way as a bow, but with Piercing in place of Power: the level equals
 * the star level up to 10, and stars above 10 add movement speed.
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

public class CrossBowIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // These are cleared first, so repeated calls replace the speed bonus and Piercing level
        // instead of stacking them.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED);
        itemMeta.removeEnchant(Enchantment.PIERCING);
        itemMeta.addEnchant(Enchantment.PIERCING, starLevel < 11 ? starLevel : 10, true);
        if (starLevel > 10 ) {
            // This gives one tenth per extra star, rounded down to one decimal: star 12 gives 0.2.
            BigDecimal movementSpeed = new BigDecimal(String.valueOf(starLevel - 10)).divide(new BigDecimal("10"), 1, BigDecimal.ROUND_DOWN);
            AttributeModifier movementSpeedModifiers = new AttributeModifier(UUID.randomUUID(), "generic.movement_speed", movementSpeed.doubleValue(), AttributeModifier.Operation.ADD_SCALAR, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED, movementSpeedModifiers);
        }
    }
}
