/*
 * Rewrites a trident's attack modifiers: damage becomes a flat bonus of amount, and attack speed
 * starts at -2.9, rising by a tenth per star above 10 when extra.trident is on.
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
 * @description: 三叉戟
 */
public class TridentIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int starLevel, double amount, EquipmentSlot equipmentSlot) {
        // These are cleared first, so repeated enhancements replace the modifiers rather than
        // stacking them.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
        AttributeModifier attackDamage = new AttributeModifier(UUID.randomUUID(), "generic.attack_damage", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackDamage);

        // This is lower than the -2.4 used for swords and axes, so a trident swings slower at
        // equal stars.
        BigDecimal attackSpeedBase = new BigDecimal("-2.9");
        if (starLevel > 10 && ConfigUtil.CONFIG.getBoolean("extra.trident", true)) {
            itemMeta.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
            // Star 14 gives 0.4, moving speed to -2.5; star 30 gives 2.0, moving it to -0.9.
            BigDecimal attackSpeedIncrement = new BigDecimal(String.valueOf(starLevel - 10)).divide(new BigDecimal("10"), 1, BigDecimal.ROUND_DOWN);
            attackSpeedBase = attackSpeedBase.add(attackSpeedIncrement);
        }
        // The modifier is added flat, and only in equipmentSlot.
        AttributeModifier attackSpeed = new AttributeModifier(UUID.randomUUID(), "generic.attack_speed", attackSpeedBase.doubleValue(), AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_SPEED, attackSpeed);
    }
}
