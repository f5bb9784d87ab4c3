// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import cn.galladex.playerintensify.lib.exception.HandyException;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** 断言: 失败时把消息发给发送者并抛出 HandyException */
public class AssertUtil {
    /** 发送者为玩家时返回该玩家, 否则发送 msg 并抛出异常 */
    public static Player notPlayer(CommandSender sender, String msg) {
        if (sender instanceof Player player) {
            return player;
        }
        return fail(sender, msg);
    }

    /** b 为 true 时发送 msg 并抛出异常 */
    public static void notTrue(boolean b, CommandSender sender, String msg) {
        if (b) {
            fail(sender, msg);
        }
    }

    private static <T> T fail(CommandSender sender, String msg) {
        sender.sendMessage(msg);
        throw new HandyException(msg);
    }
}
