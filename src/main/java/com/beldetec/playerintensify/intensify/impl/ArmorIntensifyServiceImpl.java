/*
 * Writes armor-style enhancement onto an item's meta. It first strips the item's armor, toughness,
 * knockback-resistance and max-health modifiers, then adds fresh modifiers bound to the given
 * slot. Only armor follows the amount argument; toughness and knockback resistance are fixed
 * values, and max health depends on the level and a config switch.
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
 * 装备强化类型
 */
public class ArmorIntensifyServiceImpl implements IntensifyService {

    @Override
    public void intensify(ItemMeta itemMeta, int level, double amount, EquipmentSlot equipmentSlot) {
        // Each new modifier gets a random UUID, so without this removal a second enhancement would
        // stack on top of the first; it also drops any modifiers of these four attributes the item
        // already carried from elsewhere.
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_KNOCKBACK_RESISTANCE);
        itemMeta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        // 防御
        AttributeModifier genericArmor = new AttributeModifier(UUID.randomUUID(), "generic.armor", amount, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        // The amount is added as-is, so armor does not depend on the level argument.
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR, genericArmor);
        // 护甲韧性
        AttributeModifier genericArmorToughness = new AttributeModifier(UUID.randomUUID(), "generic.armor_toughness", 3D, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        // Toughness is always +3 and knockback resistance always +0.1, whatever the level or
        // amount.
        itemMeta.addAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS, genericArmorToughness);
        // 击退抵抗
        AttributeModifier genericKnockbackResistance = new AttributeModifier(UUID.randomUUID(), "generic.knockback_resistance", 0.1D, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
        itemMeta.addAttributeModifier(Attribute.GENERIC_KNOCKBACK_RESISTANCE, genericKnockbackResistance);
        // 额外护甲加成
        if (level > 10 && ConfigUtil.CONFIG.getBoolean("extra.armor", true)) {
            //过了10级的等级* 1 = 生命加成
            // One max-health point per level above 10, e.g. level 13 gives +3. At level 10 or
            // below, or with extra.armor off, the item has no max-health modifier.
            AttributeModifier genericMaxHealth = new AttributeModifier(UUID.randomUUID(), "generic.max_health", level - 10, AttributeModifier.Operation.ADD_NUMBER, equipmentSlot);
            itemMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, genericMaxHealth);
        }
    }

}
