/*
 * Lists the three intensify card types, each with a lowercase type key and a fixed success
 * percentage. It offers lookup by key and a list of all keys, and display names come from the
 * language file.
 */
package com.beldetec.playerintensify.constants;

import cn.galladex.playerintensify.lib.util.BaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 强化卡类型
 */
public enum IntensifyCardEnum {
    /**
     * 普通强化卡
     */
    ORDINARY("ordinary", 30),
    /**
     * 高级强化卡
     */
    SENIOR("senior", 60),
    /**
     * 完美强化卡
     */
    PERFECT("perfect", 100),
    ;

    /**
     * 类型
     */
    private final String type;

    /**
     * 成功率(百分比)
     */
    private final int probability;

    /**
     * 获取全部类型
     *
     * @return java.util.List<java.lang.String>
     */
    public static List<String> getTypes() {
        // Keys come out in declaration order: ordinary, senior, perfect.
        List<String> types = new ArrayList<>();
        for (IntensifyCardEnum intensifyCardEnum : IntensifyCardEnum.values()) {
            types.add(intensifyCardEnum.getType());
        }
        return types;
    }

    /**
     * 根据类型获取对应的枚举
     *
     * @param type 类型
     * @return 对应的枚举，未匹配时为 null
     */
    public static IntensifyCardEnum getEnum(String type) {
        for (IntensifyCardEnum intensifyCardEnum : IntensifyCardEnum.values()) {
            // Matching ignores case, so SENIOR finds the senior entry; a null type matches nothing
            // and yields null.
            if (intensifyCardEnum.getType().equalsIgnoreCase(type)) {
                return intensifyCardEnum;
            }
        }
        return null;
    }

    /**
     * 强化卡名称，取自语言文件
     *
     * @return 名称
     */
    public String getName() {
        // Example: PERFECT reads the language key intensifyCard.type.perfect.
        return BaseUtil.getLangMsg("intensifyCard.type." + type);
    }

    public String getType() {
        return type;
    }

    public int getProbability() {
        return probability;
    }

    IntensifyCardEnum(String type, int probability) {
        this.type = type;
        this.probability = probability;
    }
}
