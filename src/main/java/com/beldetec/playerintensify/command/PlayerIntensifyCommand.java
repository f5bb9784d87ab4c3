/*
 * Routes /playerIntensify to a fixed list of subcommand handlers by matching the first argument.
 * It checks the matched handler's own permission node before running it and reports unknown or
 * missing subcommands with a language message. Tab completion is handed to TabListEnum with the
 * raw arguments.
 */
package com.beldetec.playerintensify.command;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.exception.HandyException;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.command.admin.AdminUpCommand;
import com.beldetec.playerintensify.command.admin.CreateHdCommand;
import com.beldetec.playerintensify.command.admin.GiveEnchantedCokesCommand;
import com.beldetec.playerintensify.command.admin.GiveIntensifyCardCommand;
import com.beldetec.playerintensify.command.admin.GiveProtectionCardCommand;
import com.beldetec.playerintensify.command.admin.GiveRyanCokesCommand;
import com.beldetec.playerintensify.command.admin.GiveSecretMedicinesCommand;
import com.beldetec.playerintensify.command.admin.ProbabilityCommand;
import com.beldetec.playerintensify.command.admin.ReloadCommand;
import com.beldetec.playerintensify.command.admin.UpCommand;
import com.beldetec.playerintensify.constants.TabListEnum;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

/**
 * /playerIntensify 命令：按第一个参数分派到子命令
 */
public class PlayerIntensifyCommand implements TabExecutor {

    /**
     * Names are matched case-insensitively, and the first handler in this order whose name matches
     * is the one used.
     */
    private final List<IHandyCommandEvent> commandEvents = Arrays.asList(new UpCommand(), new ReloadCommand(),
            new ProbabilityCommand(), new AdminUpCommand(), new CreateHdCommand(), new GiveRyanCokesCommand(),
            new GiveEnchantedCokesCommand(), new GiveProtectionCardCommand(), new GiveSecretMedicinesCommand(),
            new GiveIntensifyCardCommand());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments there is nothing to match, so the noCommand message is sent.
        if (args.length == 0) {
            sender.sendMessage(BaseUtil.getLangMsg("noCommand"));
            return true;
        }
        for (IHandyCommandEvent commandEvent : commandEvents) {
            if (!commandEvent.command().equalsIgnoreCase(args[0])) {
                continue;
            }
            // Permission is checked only after a name match, so an unknown name never produces the
            // noPermission message.
            if (!sender.hasPermission(commandEvent.permission())) {
                sender.sendMessage(BaseUtil.getLangMsg("noPermission"));
                return true;
            }
            try {
                // Only HandyException is caught; any other runtime exception from a handler
                // propagates to Bukkit.
                commandEvent.onCommand(sender, command, label, args);
            } catch (HandyException ignored) {
                // 提示已发给执行者
            }
            // Returning true keeps Bukkit from printing the usage text from plugin.yml.
            return true;
        }
        sender.sendMessage(BaseUtil.getLangMsg("noCommand"));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        return TabListEnum.returnList(args, args.length);
    }
}
