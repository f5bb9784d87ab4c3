/*
 * Shared base for the give subcommands. It reads an optional amount and an optional target player
 * name, puts the item from getItem into that player's inventory with the amount set, and tells the
 * sender. Its static helpers are also used by other commands.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.AssertUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 发放道具命令：give* [数量] [玩家]
 */
public abstract class AbstractGiveCommand implements IHandyCommandEvent {

    /**
     * 要发放的道具
     *
     * @return 道具
     */
    protected abstract ItemStack getItem();

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Example: giveRyanCokes 16 Steve gives 16 to Steve; giveRyanCokes alone gives 1 to the
        // sender, who must then be a player.
        int amount = args.length > 1 ? toInt(sender, args[1]) : 1;
        give(sender, getItem(), amount, args.length > 2 ? args[2] : null);
    }

    /**
     * 转为数字，不是数字时提示执行者
     */
    static int toInt(CommandSender sender, String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            AssertUtil.notTrue(true, sender, BaseUtil.getLangMsg("amountFailureMsg").replace("${value}", value));
            return 0;
        }
    }

    /**
     * 把道具放进玩家背包，未指定玩家时给执行者
     */
    static void give(CommandSender sender, ItemStack item, int amount, String playerName) {
        // Bukkit.getPlayer matches an online player by name; an offline or unknown name yields
        // null, which the next check reports.
        Player player = playerName == null ? AssertUtil.notPlayer(sender, BaseUtil.getLangMsg("noPlayerFailureMsg")) : Bukkit.getPlayer(playerName);
        AssertUtil.notTrue(player == null, sender, BaseUtil.getLangMsg("playerFailureMsg").replace("${player}", String.valueOf(playerName)));
        // The stack amount is overwritten on the item passed in, before it is added.
        item.setAmount(amount);
        player.getInventory().addItem(item);
        sender.sendMessage(BaseUtil.getLangMsg("giveSucceedMsg").replace("${player}", player.getName())
                .replace("${amount}", String.valueOf(amount)).replace("${item}", item.getItemMeta().getDisplayName()));
    }
}
