package com.beldetec.playerintensify.intensify;

import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 强化类型
 */
public interface IntensifyService {

    /**
     * 按等级写入物品属性
     *
     * @param itemMeta      物品属性
     * @param level         强化等级
     * @param amount        属性数值
     * @param equipmentSlot 生效位置
     */
    void intensify(ItemMeta itemMeta, int level, double amount, EquipmentSlot equipmentSlot);
}
