/*
 * Estimates the success rate of a level by rolling IntensifyUtil.randomIndex a hundred times for
 * the executing player and reporting how many rolls succeeded.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.AssertUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 测试某等级的成功率：按执行者的加成试强化一百次
 */
public class ProbabilityCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "probability";
    }

    @Override
    public String permission() {
        return "playerIntensify.probability";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = AssertUtil.notPlayer(sender, BaseUtil.getLangMsg("noPlayerFailureMsg"));
        AssertUtil.notTrue(args.length < 2, sender, BaseUtil.getLangMsg("paramFailureMsg"));
        int level = AbstractGiveCommand.toInt(sender, args[1]);
        int succeedNum = 0;
        // With exactly 100 trials the count reads as a percentage: 37 successes means roughly 37
        // percent.
        for (int i = 0; i < 100; i++) {
            // false selects ordinary cokes, and the executor's UUID is passed just as the real
            // cokes path in IntensifyStrategy does.
            if (IntensifyUtil.randomIndex(player.getUniqueId(), level, false)) {
                succeedNum++;
            }
        }
        sender.sendMessage(BaseUtil.getLangMsg("probabilityMsg").replace("${level}", String.valueOf(level)).replace("${num}", String.valueOf(succeedNum)));
    }
}
