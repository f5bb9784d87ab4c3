/*
 * Lists the materials that can be intensified, each with a base amount, a category code, the
 * equipment slot it works in and an enable flag. The flags are read from ConfigUtil.CONFIG while
 * the enum class initialises, with every key defaulting to true, so CONFIG has to be set before
 * SwordEnum is first used and later config changes are not picked up. getEnum resolves a material
 * whatever its flag is, while getMaterialList returns only the enabled ones.
 */
package com.beldetec.playerintensify.constants;

import com.beldetec.playerintensify.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.EquipmentSlot;

/**
 * 可强化物品返回列表
 *
 */
public enum SwordEnum {
    /**
     * 下界合金剑
     */
    NETHERITE_SWORD(Material.NETHERITE_SWORD, 8.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),
    /**
     * 钻石剑
     */
    DIAMOND_SWORD(Material.DIAMOND_SWORD, 7.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),
    /**
     * 铁剑
     */
    IRON_SWORD(Material.IRON_SWORD, 6.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),
    /**
     * 金剑
     */
    GOLDEN_SWORD(Material.GOLDEN_SWORD, 4.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),
    /**
     * 石剑
     */
    STONE_SWORD(Material.STONE_SWORD, 5.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),
    /**
     * 木剑
     */
    WOODEN_SWORD(Material.WOODEN_SWORD, 4.0D, 1, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.sword", true)),

    /**
     * 下界合金头盔
     */
    NETHERITE_HELMET(Material.NETHERITE_HELMET, 3.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 下界合金胸甲
     */
    NETHERITE_CHESTPLATE(Material.NETHERITE_CHESTPLATE, 8.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 下界合金护腿
     */
    NETHERITE_LEGGINGS(Material.NETHERITE_LEGGINGS, 6.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 下界合金靴子
     */
    NETHERITE_BOOTS(Material.NETHERITE_BOOTS, 3.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 钻石头盔
     */
    DIAMOND_HELMET(Material.DIAMOND_HELMET, 3.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 钻石胸甲
     */
    DIAMOND_CHESTPLATE(Material.DIAMOND_CHESTPLATE, 8.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 钻石护腿
     */
    DIAMOND_LEGGINGS(Material.DIAMOND_LEGGINGS, 6.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 钻石靴子
     */
    DIAMOND_BOOTS(Material.DIAMOND_BOOTS, 3.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 铁头盔
     */
    IRON_HELMET(Material.IRON_HELMET, 2.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 铁胸甲
     */
    IRON_CHESTPLATE(Material.IRON_CHESTPLATE, 6.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 铁护腿
     */
    IRON_LEGGINGS(Material.IRON_LEGGINGS, 5.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 铁靴子
     */
    IRON_BOOTS(Material.IRON_BOOTS, 2.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 金头盔
     */
    GOLDEN_HELMET(Material.GOLDEN_HELMET, 2.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 金胸甲
     */
    GOLDEN_CHESTPLATE(Material.GOLDEN_CHESTPLATE, 5.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 金护腿
     */
    GOLDEN_LEGGINGS(Material.GOLDEN_LEGGINGS, 3.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 金靴子
     */
    GOLDEN_BOOTS(Material.GOLDEN_BOOTS, 1.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 锁链头盔
     */
    CHAINMAIL_HELMET(Material.CHAINMAIL_HELMET, 2.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 锁链胸甲
     */
    CHAINMAIL_CHESTPLATE(Material.CHAINMAIL_CHESTPLATE, 5.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 锁链护腿
     */
    CHAINMAIL_LEGGINGS(Material.CHAINMAIL_LEGGINGS, 4.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 锁链靴子
     */
    CHAINMAIL_BOOTS(Material.CHAINMAIL_BOOTS, 1.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 皮革头盔
     */
    LEATHER_HELMET(Material.LEATHER_HELMET, 1.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 皮革胸甲
     */
    LEATHER_CHESTPLATE(Material.LEATHER_CHESTPLATE, 3.0D, 2, EquipmentSlot.CHEST, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 皮革护腿
     */
    LEATHER_LEGGINGS(Material.LEATHER_LEGGINGS, 2.0D, 2, EquipmentSlot.LEGS, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 皮革靴子
     */
    LEATHER_BOOTS(Material.LEATHER_BOOTS, 1.0D, 2, EquipmentSlot.FEET, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),
    /**
     * 海龟壳
     */
    TURTLE_HELMET(Material.TURTLE_HELMET, 2.0D, 2, EquipmentSlot.HEAD, ConfigUtil.CONFIG.getBoolean("enable.armor", true)),

    /**
     * 盾牌
     */
    SHIELD(Material.SHIELD, 0.0D, 3, EquipmentSlot.OFF_HAND, ConfigUtil.CONFIG.getBoolean("enable.shield", true)),

    /**
     * 下界合金斧
     */
    NETHERITE_AXE(Material.NETHERITE_AXE, 10.0D, 4, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.axe", true)),
    /**
     * 钻石斧
     */
    DIAMOND_AXE(Material.DIAMOND_AXE, 9.0D, 4, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.axe", true)),
    /**
     * 三叉戟
     */
    TRIDENT(Material.TRIDENT, 9.0D, 5, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.trident", true)),
    /**
     * 弓
     */
    BOW(Material.BOW, 0.0D, 6, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.bow", true)),

    /**
     * 弩
     */
    CROSSBOW(Material.CROSSBOW, 0.0D, 7, EquipmentSlot.HAND, ConfigUtil.CONFIG.getBoolean("enable.bow", true)),
    /**
     * One config key covers a whole group: swords use enable.sword, all armour uses enable.armor,
     * the shield enable.shield, both axes enable.axe, the trident enable.trident, and the bow and
     * crossbow share enable.bow. Shield, bow and crossbow carry an amount of 0.0.
     */
    ;
    /**
     * 材质
     */
    private final Material material;
    /**
     * 攻击增加
     */
    private final double amount;

    /**
     * 是否启用
     */
    private final boolean enable;

    /**
     * 物品类别，1-刀，2-盔甲，3-盾牌，4-斧头，5-三叉戟，6-弓，7-弩
     */
    private final int type;

    /**
     * 攻击属性
     */
    private final EquipmentSlot equipmentSlot;

    /**
     * 根据类型获取对应的枚举
     *
     * @param material 物品类型
     * @return 对应的枚举，未匹配时为 null
     */
    public static SwordEnum getEnum(Material material) {
        // Returns the first constant, in declaration order, whose material equals the argument,
        // and each material appears only once. An unlisted material such as STICK, or null, gives
        // null because enum equals is false for both. Disabled constants are still returned, so
        // callers that care about the config must check isEnable.
        for (SwordEnum swordEnum : SwordEnum.values()) {
            if (swordEnum.getMaterial().equals(material)) {
                return swordEnum;
            }
        }
        return null;
    }

    /**
     * 获取可强化材质列表
     *
     * @return java.util.List<org.bukkit.Material>
     */
    public static List<Material> getMaterialList() {
        // Builds a new list on each call, in declaration order, keeping only enabled constants,
        // and gives an empty list, not null, when every key is false. Example: with enable.armor
        // false and the other keys at their defaults, the list holds 6 swords, the shield, 2 axes,
        // the trident, the bow and the crossbow, 12 of the 37 materials.
        List<Material> materialList = new ArrayList<>();
        for (SwordEnum swordEnum : SwordEnum.values()) {
            if (swordEnum.isEnable()) {
                materialList.add(swordEnum.getMaterial());
            }
        }
        return materialList;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * Per-item figure, for example 8.0 for NETHERITE_SWORD, 10.0 for NETHERITE_AXE and 1.0 for
     * LEATHER_BOOTS. How it is applied is left to the caller.
     */
    public double getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    /**
     * HAND for swords, axes, the trident, the bow and the crossbow; HEAD, CHEST, LEGS or FEET for
     * armour, matching where each piece is worn; OFF_HAND only for SHIELD.
     */
    public EquipmentSlot getEquipmentSlot() {
        return equipmentSlot;
    }

    /**
     * Value captured from config when the class initialised, not read live.
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Each constant passes its arguments in this order: material, amount, type, slot, enable.
     */
    SwordEnum(Material material, double amount, int type, EquipmentSlot equipmentSlot, boolean enable) {
        this.material = material;
        this.amount = amount;
        this.type = type;
        this.equipmentSlot = equipmentSlot;
        this.enable = enable;
    }
}
