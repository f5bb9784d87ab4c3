/*
 * Mutable holder with Lombok getters and setters and only the default constructor. It groups an
 * intensify outcome code, level, bonus amount, weapon enum, player and item names.
 */
package com.beldetec.playerintensify.param;

import com.beldetec.playerintensify.constants.SwordEnum;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;

@Getter
@Setter
public class IntensifyResult {

    /**
     * 强化结果
     */
    private int result;

    /**
     * 强化等级
     */
    private int level;

    /**
     * 强化额外加成数值
     */
    private double amount;

    /**
     * 武器
     */
    private SwordEnum swordEnum;

    /**
     * 玩家
     */
    private Player player;

    /**
     * 物品展示名称
     */
    private String displayName;

    /**
     * 物品材质名称
     */
    private String materialName;



}
