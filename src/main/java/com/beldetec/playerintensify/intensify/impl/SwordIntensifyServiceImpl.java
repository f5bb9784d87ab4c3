/*
 * Rewrites a sword's attack modifiers for a star level: damage becomes a flat bonus of amount, and
 * attack speed a fixed -2.4, raised by a tenth per star above 10 when extra.sword is on.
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
 * @description: 剑强化
 */
public class SwordIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // Both are cleared first, so each call leaves exactly one damage and one speed modifier
        // from this method.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
        AttributeModifier attackDamage = new AttributeModifier(UUID.randomUUID(), "generic.attack_damage", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackDamage);

        BigDecimal attackSpeedBase = new BigDecimal("-2.4");
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.sword", true)) {
            itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
            // The result is truncated to one decimal: star 17 gives 0.7, so speed becomes -1.7.
            BigDecimal attackSpeedIncrement = new BigDecimal(String.valueOf(starLevel - 10)).divide(new BigDecimal("10"), 1, BigDecimal.ROUND_DOWN);
            attackSpeedBase = attackSpeedBase.add(attackSpeedIncrement);
        }
        // When the branch is skipped, the speed stays at -2.4.
        AttributeModifier attackSpeed = new AttributeModifier(UUID.randomUUID(), "generic.attack_speed", attackSpeedBase.doubleValue(), AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_SPEED, attackSpeed);
    }
}
