/*
 * Supplies tab-completion suggestions for the command's arguments. Each constant names the list to
 * offer while argument number num is being typed and, when bef is set, the word that must already
 * stand at position befPos. returnList checks every constant against the current arguments and
 * keeps the last match. Localized hints come from BaseUtil.getLangMsg once, when the enum
 * initialises, and a null list marks a position where nothing is suggested.
 */
package com.beldetec.playerintensify.constants;

import cn.galladex.playerintensify.lib.util.BaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tab提示
 *
 */
public enum TabListEnum {
    FIRST(Arrays.asList("reload", "up", "createHd", "probability", "adminUp", "giveRyanCokes", "giveEnchantedCokes",
            "giveProtectionCard", "giveSecretMedicines", "giveIntensifyCard"), 0, null, 1),

    PROBABILITY_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.level")), 1, "probability", 2),

    ADMIN_UP_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.intensifyCardLevel")), 1, "adminUp", 2),

    GIVE_RYAN_COKES_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.amount")), 1, "giveRyanCokes", 2),
    GIVE_RYAN_COKES_THREE(null, 1, "giveRyanCokes", 3),

    GIVE_ENCHANTED_COKES_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.amount")), 1, "giveEnchantedCokes", 2),
    GIVE_ENCHANTED_COKES_THREE(null, 1, "giveEnchantedCokes", 3),

    GIVE_PROTECTION_CARD_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.amount")), 1, "giveProtectionCard", 2),
    GIVE_PROTECTION_CARD_THREE(null, 1, "giveProtectionCard", 3),

    GIVE_SECRET_MEDICINES_TWO(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.amount")), 1, "giveSecretMedicines", 2),
    GIVE_SECRET_MEDICINES_THREE(null, 1, "giveSecretMedicines", 3),

    GIVE_INTENSIFY_CARD_TWO(IntensifyCardEnum.getTypes(), 1, "giveIntensifyCard", 2),
    GIVE_INTENSIFY_CARD_THREE(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.intensifyCardLevel")), 1, "giveIntensifyCard", 3),
    GIVE_INTENSIFY_CARD_FOUR(Collections.singletonList(BaseUtil.getLangMsg("tabHelp.amount")), 1, "giveIntensifyCard", 4),
    GIVE_INTENSIFY_CARD_FIVE(null, 1, "giveIntensifyCard", 5),
    ;

    /**
     * 提示集合
     */
    private final List<String> list;

    /**
     * 第几个参数位置显示
     */
    private final int befPos;

    /**
     * 上一个参数是什么返回当前集合
     */
    private final String bef;

    /**
     * 第几个参数
     */
    private final int num;

    /**
     * 根据上一个参数返回当前参数提示集合
     *
     * @param args       参数
     * @param argsLength 参数个数
     * @return java.util.List<java.lang.String>
     */
    public static List<String> returnList(String[] args, int argsLength) {
        // Stays empty when nothing matches, for example after an unknown first word or past the
        // last defined position.
        List<String> completions = new ArrayList<>();
        // 提示集合判断
        for (TabListEnum tabListEnum : TabListEnum.values()) {
            // The bounds test keeps the args index in range. For FIRST, befPos is 0 and bef is
            // null, so the null check short-circuits before args[-1] could be read. Example: args
            // {"giveIntensifyCard","x",""} with argsLength 3 matches GIVE_INTENSIFY_CARD_THREE
            // through args[0]; argsLength 1 matches FIRST and yields the subcommand names.
            if (tabListEnum.getBefPos() - 1 < args.length && (tabListEnum.getBef() == null || tabListEnum.getBef().equalsIgnoreCase(args[tabListEnum.getBefPos() - 1])) && tabListEnum.getNum() == argsLength) {
                // A later match overwrites an earlier one. The constant's own list is handed back
                // directly, which is fixed-size or immutable, and null at the closing positions
                // such as GIVE_INTENSIFY_CARD_FIVE.
                completions = tabListEnum.getList();
            }
        }
        return completions;
    }

    public List<String> getList() {
        return list;
    }

    public int getBefPos() {
        return befPos;
    }

    public String getBef() {
        return bef;
    }

    public int getNum() {
        return num;
    }

    TabListEnum(List<String> list, int befPos, String bef, int num) {
        this.list = list;
        this.befPos = befPos;
        this.bef = bef;
        this.num = num;
    }
}
