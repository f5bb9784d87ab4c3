/*
 * Gives intensify cards, which unlike the other give commands need a card type, a level and an
 * amount; the card's name and success chance come from IntensifyCardEnum.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.AssertUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.constants.IntensifyCardEnum;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * 发放强化卡：giveIntensifyCard 类型 等级 数量 [玩家]
 */
public class GiveIntensifyCardCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "giveIntensifyCard";
    }

    @Override
    public String permission() {
        return "playerIntensify.giveIntensifyCard";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Example: giveIntensifyCard senior 5 3 Steve gives Steve three level-5 senior cards; the
        // player name is optional.
        AssertUtil.notTrue(args.length < 4, sender, BaseUtil.getLangMsg("paramFailureMsg"));
        IntensifyCardEnum intensifyCardEnum = IntensifyCardEnum.getEnum(args[1]);
        AssertUtil.notTrue(intensifyCardEnum == null, sender, BaseUtil.getLangMsg("cardTypeFailureMsg").replace("${type}", args[1]));
        int level = AbstractGiveCommand.toInt(sender, args[2]);
        int amount = AbstractGiveCommand.toInt(sender, args[3]);
        // The card is built with amount 1, and give then sets the stack to the requested amount.
        AbstractGiveCommand.give(sender, IntensifyUtil.getIntensifyCard(intensifyCardEnum.getName(), intensifyCardEnum.getProbability(), level, 1),
                amount, args.length > 4 ? args[4] : null);
    }
}
