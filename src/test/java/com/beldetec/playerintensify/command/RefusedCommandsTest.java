/*
 * Drives each way a playerIntensify command can be refused, on a server set up without
 * HolographicDisplays. For each case the sender must get exactly one language-file message. The
 * refused helper clears the given message list, dispatches the line and compares the list with the
 * single expected message, using the line as the failure label.
 */
package com.beldetec.playerintensify.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.util.ConfigUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * 拒绝的情况：都只回一条语言文件里的消息，不抛异常 (服务器没有 HolographicDisplays)
 */
class RefusedCommandsTest extends PluginTestBase {

    @Override
    protected boolean installHolographicDisplays() {
        return false;
    }

    private void refused(CommandSender sender, List<String> messages, String line, String msg) {
        // Clearing first keeps an earlier refusal from showing up in the next comparison.
        messages.clear();
        server.dispatchCommand(sender, line);
        assertEquals(List.of(msg), messages, line);
    }

    @Test
    void refusedCasesGetALanguageMessage() {
        Player bob = join("Bob", Material.DIAMOND_SWORD);
        refused(bob, bob.getMessages(), "playerIntensify giveRyanCokes", "§c你没有权限执行该命令");
        refused(bob, bob.getMessages(), "playerIntensify reload", "§c你没有权限执行该命令");
        // An empty slot 1 shows that the refused give added no item.
        assertNull(bob.getInventory().getItem(1));
        CommandSender console = server.getConsoleSender();
        List<String> out = server.getConsoleSender().getMessages();
        // The console is refused player-only commands. This includes giveRyanCokes with no target,
        // because the item would go to the sender itself.
        refused(console, out, "playerIntensify adminUp 5", "§c该命令只能由玩家执行");
        refused(console, out, "playerIntensify probability 5", "§c该命令只能由玩家执行");
        refused(console, out, "playerIntensify giveRyanCokes 2", "§c该命令只能由玩家执行");
        // Once a target player is named the console may give, so the refusals move to bad numbers,
        // offline players, unknown card types and too few arguments.
        refused(console, out, "playerIntensify giveProtectionCard two Bob", "§ctwo 不是数字");
        refused(console, out, "playerIntensify giveIntensifyCard senior ten 1 Bob", "§cten 不是数字");
        refused(console, out, "playerIntensify giveSecretMedicines 1 Nobody", "§c玩家 Nobody 不在线");
        refused(console, out, "playerIntensify giveIntensifyCard gold 1 1 Bob", "§c没有 gold 这种强化卡");
        refused(console, out, "playerIntensify giveIntensifyCard senior 1", "§c参数不足");
        // An unknown subcommand is answered with noCommand from the language file, with & turned
        // into §.
        refused(console, out, "playerIntensify fly", ConfigUtil.LANG_CONFIG.getString("noCommand").replace('&', '§'));
        bob.setOp(true);
        refused(bob, bob.getMessages(), "playerIntensify probability x", "§cx 不是数字");
        // Even an op is refused createHd when HolographicDisplays is absent, and hologram.yml
        // keeps enable set to false.
        refused(bob, bob.getMessages(), "playerIntensify createHd", "§c服务器没有安装 HolographicDisplays");
        assertFalse(YamlConfiguration.loadConfiguration(dataFile(ConfigUtil.HOLOGRAM_FILE)).getBoolean("hdLocation.enable"));
        assertNull(bob.getInventory().getItem(1));
    }
}
