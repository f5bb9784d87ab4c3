/*
 * Sets the item in the admin's main hand straight to a given level. It first checks that the
 * sender is a player, that a level argument is present, that the hand is not empty and that
 * SwordEnum knows the material. It then calls the strategy with success forced and fires
 * PlayerIntensifyEvent with the result.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.AssertUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.ItemStackUtil;

import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.event.PlayerIntensifyEvent;
import com.beldetec.playerintensify.intensify.IntensifyStrategy;
import com.beldetec.playerintensify.param.IntensifyResult;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 管理员直接把手中物品强化到指定等级
 */
public class AdminUpCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "adminUp";
    }

    @Override
    public String permission() {
        return "playerIntensify.adminUp";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = AssertUtil.notPlayer(sender, BaseUtil.getLangMsg("noPlayerFailureMsg"));
        AssertUtil.notTrue(args.length < 2, sender, BaseUtil.getLangMsg("paramFailureMsg"));
        int level = AbstractGiveCommand.toInt(sender, args[1]);
        ItemStack itemInMainHand = ItemStackUtil.getItemInMainHand(player.getInventory());
        AssertUtil.notTrue(Material.AIR.equals(itemInMainHand.getType()), sender, BaseUtil.getLangMsg("noAir"));
        AssertUtil.notTrue(SwordEnum.getEnum(itemInMainHand.getType()) == null, sender, BaseUtil.getLangMsg("noIntensify"));
        // Passing true as the outcome skips any roll, so the item always gets the requested level
        // with result 0. No cokes are used, and SwordEnum's enable flag is not checked on this
        // path.
        IntensifyResult intensifyResult = IntensifyStrategy.getInstance().intensify(player, itemInMainHand, false, true, level, false);
        // 发布道具强化事件
        Bukkit.getServer().getPluginManager().callEvent(new PlayerIntensifyEvent(intensifyResult));
    }
}
