/*
 * Handles the "up" subcommand by intensifying whatever the sending player holds in the main hand.
 * It rejects an empty hand and any material that SwordEnum does not list, then runs
 * IntensifyStrategy.intensify with false as the third argument. A result code of 2 empties the
 * held stack. Every attempt that reaches intensify, whatever its code, fires a
 * PlayerIntensifyEvent carrying the result.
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
 * 玩家使用强化命令
 *
 */
public class UpCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "up";
    }

    @Override
    public String permission() {
        return "playerIntensify.up";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = AssertUtil.notPlayer(sender, BaseUtil.getLangMsg("noPlayerFailureMsg"));
        ItemStack itemInMainHand = ItemStackUtil.getItemInMainHand(player.getInventory());
        AssertUtil.notTrue(Material.AIR.equals(itemInMainHand.getType()), sender, BaseUtil.getLangMsg("noAir"));
        SwordEnum swordEnum = SwordEnum.getEnum(itemInMainHand.getType());
        // getEnum matches on material alone and ignores the enable flag, so a material switched
        // off in config still gets past this check.
        if (swordEnum == null) {
            sender.sendMessage(BaseUtil.getLangMsg("noIntensify"));
            return;
        }
        IntensifyResult intensifyResult = IntensifyStrategy.getInstance().intensify(player, itemInMainHand, false);
        // Setting the amount to 0 removes the held item; any other result code leaves it in hand.
        if (intensifyResult.getResult() == 2) {
            itemInMainHand.setAmount(0);
        }
        // 发布道具强化事件
        Bukkit.getServer().getPluginManager().callEvent(new PlayerIntensifyEvent(intensifyResult));
    }
}
