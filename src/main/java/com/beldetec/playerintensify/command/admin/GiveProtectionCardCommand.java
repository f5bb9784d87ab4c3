/*
 * Give subcommand for the protection card, the item IntensifyStrategy consumes from a player's
 * inventory to cancel a downgrade or vanish penalty.
 */
package com.beldetec.playerintensify.command.admin;

import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.inventory.ItemStack;

/**
 * 发放保护符
 */
public class GiveProtectionCardCommand extends AbstractGiveCommand {

    @Override
    public String command() {
        return "giveProtectionCard";
    }

    @Override
    public String permission() {
        return "playerIntensify.giveProtectionCard";
    }

    @Override
    protected ItemStack getItem() {
        return IntensifyUtil.getProtectionCard();
    }
}
