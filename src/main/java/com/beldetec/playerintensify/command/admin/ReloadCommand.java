/*
 * Rereads all configuration files, rebuilds the four lotteries held by IntensifyUtil, then
 * confirms to the sender.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * 重载配置
 */
public class ReloadCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "reload";
    }

    @Override
    public String permission() {
        return "playerIntensify.reload";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Runs before the lottery setters so that any config they read is the newly loaded one;
        // furnace recipes are not added again here.
        ConfigUtil.init();
        IntensifyUtil.setRyanCokesLottery();
        IntensifyUtil.setBlockLottery();
        IntensifyUtil.setFishLottery();
        IntensifyUtil.setMobLottery();
        sender.sendMessage(BaseUtil.getLangMsg("reloadMsg"));
    }
}
