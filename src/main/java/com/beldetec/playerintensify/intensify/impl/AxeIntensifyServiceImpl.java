/*
 * Rewrites an axe's attack modifiers for a star level: damage becomes a flat bonus of amount, and
 * attack speed becomes -2.4, which rises above star 10 when extra.axe is on (default true).
 */
package com.beldetec.playerintensify.intensify.impl;

import com.beldetec.playerintensify.intensify.IntensifyService;
import com.beldetec.playerintensify.util.ConfigUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @description: 斧强化
 */
public class AxeIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // Both attack attributes are cleared first, so repeated enhancements replace the modifiers
        // instead of stacking them.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
        AttributeModifier attackDamage = new AttributeModifier(UUID.randomUUID(), "generic.attack_damage", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackDamage);

        BigDecimal attackSpeedBase = new BigDecimal("-2.4");
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.axe", true)) {
            itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
            // This adds one tenth per star above 10, truncated to one decimal: star 13 gives 0.3,
            // making speed -2.1, and star 25 gives 1.5, making -0.9.
            BigDecimal attackSpeedIncrement = new BigDecimal(String.valueOf(starLevel - 10)).divide(new BigDecimal("10"), 1, BigDecimal.ROUND_DOWN);
            attackSpeedBase = attackSpeedBase.add(attackSpeedIncrement);
        }
        // The modifier applies only while the item sits in equipmentSlot.
        AttributeModifier attackSpeed = new AttributeModifier(UUID.randomUUID(), "generic.attack_speed", attackSpeedBase.doubleValue(), AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_SPEED, attackSpeed);
    }
}
