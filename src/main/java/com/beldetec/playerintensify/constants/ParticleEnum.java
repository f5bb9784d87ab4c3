/*
 * Maps intensify levels to particle colours, with each constant pairing a Bukkit Color with a
 * single level from 11 to 20. getEnum finds the constant for a level, and levels 15 through 20 all
 * give yellow.
 */
package com.beldetec.playerintensify.constants;

import org.bukkit.Color;

/**
 * 全息等级颜色
 *
 */
public enum ParticleEnum {

    /**
     * 白色
     */
    WHITE(Color.WHITE, 11),

    /**
     * 蓝色
     */
    BLUE(Color.BLUE, 12),

    /**
     * 红色
     */
    RED(Color.RED, 13),

    /**
     * 紫色
     */
    PURPLE(Color.PURPLE, 14),

    /**
     * 黄色
     */
    YELLOW(Color.YELLOW, 15),
    /**
     * 黄色
     */
    YELLOW_TWO(Color.YELLOW, 16),
    /**
     * 黄色
     */
    YELLOW_THREE(Color.YELLOW, 17),
    /**
     * 黄色
     */
    YELLOW_FOUR(Color.YELLOW, 18),
    /**
     * 黄色
     */
    YELLOW_FIVE(Color.YELLOW, 19),
    /**
     * 黄色
     */
    YELLOW_SIX(Color.YELLOW, 20);

    private final Color color;
    private final int level;

    /**
     * 根据强化等级获取对应颜色
     *
     * @param rank 强化等级
     * @return 对应的枚举，未匹配时为 WHITE
     */
    public static ParticleEnum getEnum(int rank) {
        // Linear scan for an exact level match. Any rank outside 11–20, such as 0, 10, 21 or a
        // negative number, falls back to WHITE, which is also the true match for 11.
        for (ParticleEnum particleEnum : ParticleEnum.values()) {
            if (particleEnum.getLevel() == rank) {
                return particleEnum;
            }
        }
        return ParticleEnum.WHITE;
    }

    public Color getColor() {
        return color;
    }

    public int getLevel() {
        return level;
    }

    ParticleEnum(Color color, int level) {
        this.color = color;
        this.level = level;
    }
}
