// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/** 背包事件工具 */
public class HandyInventoryUtil {
    /** 点击者为玩家时返回该玩家, 否则 null */
    public static Player getPlayer(InventoryClickEvent event) {
        return event.getWhoClicked() instanceof Player player ? player : null;
    }
}
