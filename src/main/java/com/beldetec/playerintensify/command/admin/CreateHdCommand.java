/*
 * Moves the hologram leaderboard to where the executing player stands. The position is written
 * under hdLocation in the hologram config and saved to disk. Then every hologram owned by this
 * plugin is deleted and a confirmation is sent.
 */
package com.beldetec.playerintensify.command.admin;

import cn.galladex.playerintensify.lib.command.IHandyCommandEvent;
import cn.galladex.playerintensify.lib.util.AssertUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 在执行者所在位置设置全息排行榜
 */
public class CreateHdCommand implements IHandyCommandEvent {

    @Override
    public String command() {
        return "createHd";
    }

    @Override
    public String permission() {
        return "playerIntensify.createHd";
    }

    @Override
    public void onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Checked before the player check, so the console also gets noHdMsg when
        // HolographicDisplays is absent.
        AssertUtil.notTrue(!PlayerIntensify.USE_HOLOGRAPHIC_DISPLAYS, sender, BaseUtil.getLangMsg("noHdMsg"));
        Player player = AssertUtil.notPlayer(sender, BaseUtil.getLangMsg("noPlayerFailureMsg"));
        Location location = player.getLocation();
        // Only the world name and coordinates are stored; yaw and pitch are not.
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.enable", true);
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.world", location.getWorld().getName());
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.x", location.getX());
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.y", location.getY());
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.z", location.getZ());
        try {
            // Saved to the same file ConfigUtil loads, so the new location survives a reload or
            // restart.
            ConfigUtil.HOLOGRAM_CONFIG.save(new File(PlayerIntensify.getInstance().getDataFolder(), ConfigUtil.HOLOGRAM_FILE));
        } catch (IOException e) {
            // The dispatcher catches only HandyException, so this unchecked wrapper reaches
            // Bukkit.
            throw new IllegalStateException(e);
        }
        // 旧位置的排行榜移除，刷新任务会在新位置重建
        for (Hologram hologram : HologramsAPI.getHolograms(PlayerIntensify.getInstance())) {
            hologram.delete();
        }
        sender.sendMessage(BaseUtil.getLangMsg("createHdMsg"));
    }
}
