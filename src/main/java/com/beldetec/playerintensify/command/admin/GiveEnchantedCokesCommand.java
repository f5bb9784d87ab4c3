/*
 * Give subcommand for the enchanted coke stack built by IntensifyUtil; parsing of the amount and
 * target player comes from AbstractGiveCommand.
 */
package com.beldetec.playerintensify.command.admin;

import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.inventory.ItemStack;

/**
 * 发放附魔焦炭
 */
public class GiveEnchantedCokesCommand extends AbstractGiveCommand {

    @Override
    public String command() {
        return "giveEnchantedCokes";
    }

    @Override
    public String permission() {
        return "playerIntensify.giveEnchantedCokes";
    }

    @Override
    protected ItemStack getItem() {
        return IntensifyUtil.getEnchantedCokes();
    }
}
