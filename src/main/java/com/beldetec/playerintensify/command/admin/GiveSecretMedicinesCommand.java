/*
 * Give subcommand for the secret medicine item from IntensifyUtil; the optional amount and player
 * name are parsed by AbstractGiveCommand.
 */
package com.beldetec.playerintensify.command.admin;

import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.inventory.ItemStack;

/**
 * 发放秘制药
 */
public class GiveSecretMedicinesCommand extends AbstractGiveCommand {

    @Override
    public String command() {
        return "giveSecretMedicines";
    }

    @Override
    public String permission() {
        return "playerIntensify.giveSecretMedicines";
    }

    @Override
    protected ItemStack getItem() {
        return IntensifyUtil.getSecretMedicines();
    }
}
