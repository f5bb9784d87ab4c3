// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import cn.galladex.playerintensify.lib.constants.BaseConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 语言消息、颜色代码与强化等级标签 */
public class BaseUtil {
    private static final Pattern AMP_COLOR = Pattern.compile("&([0-9a-fk-orA-FK-OR])");
    private static final Pattern SECTION_CODE = Pattern.compile("§.");
    private static final Pattern LEVEL = Pattern.compile("\\[\\+(\\d+)]");
    /** 名称末尾的等级标签 " §f[+§aN§f]" (颜色代码可有可无) 及其前面的空格 */
    private static final Pattern LEVEL_TAG = Pattern.compile("\\s*(?:§.)*\\[(?:§.)*\\+(?:§.)*\\d+(?:§.)*](?:§.)*\\s*$");

    /** 语言文件中的消息, 缺失时为 "" */
    public static String getLangMsg(String key) {
        return getLangMsg(key, "");
    }

    /** 语言文件中的消息, 缺失时为 def; 经过颜色转换 */
    public static String getLangMsg(String key, String def) {
        String msg = BaseConstants.LANG_CONFIG == null ? def : BaseConstants.LANG_CONFIG.getString(key, def);
        return replaceChatColor(msg);
    }

    /** '&' 颜色代码转为 '§' 代码 (小写); null 为 "" */
    public static String replaceChatColor(String str) {
        if (str == null) {
            return "";
        }
        Matcher m = AMP_COLOR.matcher(str);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, "§" + m.group(1).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }

    /** 逐行转换颜色代码; null 为空列表; dropBlank 为 true 时去掉空白行 */
    public static List<String> replaceChatColor(List<String> list, boolean dropBlank) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (String line : list) {
                if (!dropBlank || (line != null && !line.isBlank())) {
                    result.add(replaceChatColor(line));
                }
            }
        }
        return result;
    }

    /** 名称中最后一个 [+N] 标签的 N (去掉颜色代码后), 没有时为 0 */
    public static int getIntensifyLevel(String displayName) {
        if (displayName == null || displayName.isEmpty()) {
            return 0;
        }
        Matcher m = LEVEL.matcher(SECTION_CODE.matcher(displayName).replaceAll(""));
        int level = 0;
        while (m.find()) {
            try {
                level = Integer.parseInt(m.group(1));
            } catch (NumberFormatException e) {
                level = 0;
            }
        }
        return level;
    }

    /** 去掉名称末尾的等级标签; null 为 "" */
    public static String delIntensifyLevel(String displayName) {
        return displayName == null ? "" : LEVEL_TAG.matcher(displayName).replaceFirst("");
    }
}
