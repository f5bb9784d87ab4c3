// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.constants;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** 插件启动时填入的全局状态 */
public class BaseConstants {
    /** 语言文件 */
    public static FileConfiguration LANG_CONFIG;
    /** 调试模式 */
    public static boolean DEBUG;
    /** 当前插件 */
    public static Plugin PLUGIN;
}
