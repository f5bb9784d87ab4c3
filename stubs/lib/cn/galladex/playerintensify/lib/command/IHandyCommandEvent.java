// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** 子命令 */
public interface IHandyCommandEvent {
    /** 子命令名 */
    String command();

    /** 所需权限 */
    String permission();

    /** 执行子命令 */
    void onCommand(CommandSender sender, Command command, String label, String[] args);
}
