// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.core;

/** 字符串判空 */
public class StrUtil {
    /** null 或长度为 0 */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
