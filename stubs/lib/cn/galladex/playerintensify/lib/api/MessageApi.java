// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.api;

import cn.galladex.playerintensify.lib.constants.BaseConstants;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** 消息发送 */
public class MessageApi {
    /** 发给玩家 */
    public static void sendMessage(Player player, String msg) {
        player.sendMessage(msg);
    }

    /** 全服广播 */
    public static void sendAllMessage(String msg) {
        Bukkit.broadcastMessage(msg);
    }

    /** 调试模式下发给玩家 */
    public static void sendDebugMessage(Player player, String msg) {
        if (BaseConstants.DEBUG) {
            player.sendMessage("§7[debug] " + msg);
        }
    }
}
