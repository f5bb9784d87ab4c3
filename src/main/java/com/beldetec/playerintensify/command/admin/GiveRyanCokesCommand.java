/*
 * Give subcommand for the coke stack from IntensifyUtil.getRyanCokes; handling of the amount and
 * target is inherited from AbstractGiveCommand.
 */
package com.beldetec.playerintensify.command.admin;

import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.inventory.ItemStack;

/**
 * 发放强化焦炭
 */
public class GiveRyanCokesCommand extends AbstractGiveCommand {

    @Override
    public String command() {
        return "giveRyanCokes";
    }

    @Override
    public String permission() {
        return "playerIntensify.giveRyanCokes";
    }

    @Override
    protected ItemStack getItem() {
        return IntensifyUtil.getRyanCokes();
    }
}
