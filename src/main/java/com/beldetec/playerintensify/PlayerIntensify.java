/*
 * Boots the plugin on enable. It publishes the instance, reads the YAML files and records whether
 * HolographicDisplays is present. It then opens a database file named after the plugin in its data
 * folder and creates storage for the per-player statistics entity. Last, it registers thirteen
 * listeners, the playerIntensify command, the furnace recipes and the scheduled tasks.
 */
package com.beldetec.playerintensify;

import cn.galladex.playerintensify.lib.db.Db;

import com.beldetec.playerintensify.command.PlayerIntensifyCommand;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.listener.BlockBreakEventListener;
import com.beldetec.playerintensify.listener.EntityDeathEventListener;
import com.beldetec.playerintensify.listener.FurnaceBurnEventListener;
import com.beldetec.playerintensify.listener.FurnaceSmeltEventListener;
import com.beldetec.playerintensify.listener.InventoryClickEventListener;
import com.beldetec.playerintensify.listener.PlayerDropItemEventListener;
import com.beldetec.playerintensify.listener.PlayerFishEventListener;
import com.beldetec.playerintensify.listener.PlayerIntensifyEventListener;
import com.beldetec.playerintensify.listener.PlayerInteractEventListener;
import com.beldetec.playerintensify.listener.PlayerItemConsumeEventListener;
import com.beldetec.playerintensify.listener.PlayerItemHeldEventListener;
import com.beldetec.playerintensify.listener.PlayerJoinEventListener;
import com.beldetec.playerintensify.listener.PlayerQuitEventListener;
import com.beldetec.playerintensify.task.TaskManage;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 插件主类
 */
public class PlayerIntensify extends JavaPlugin {

    /**
     * Set only in onEnable, so getInstance returns null before the plugin is enabled.
     */
    private static PlayerIntensify INSTANCE;

    /**
     * 服务器是否装有 HolographicDisplays
     */
    public static boolean USE_HOLOGRAPHIC_DISPLAYS;

    public static PlayerIntensify getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEnable() {
        // Must come first: ConfigUtil.load resolves the data folder through getInstance, and
        // ConfigUtil.init also hands this instance to the lib.
        INSTANCE = this;
        // 配置须在 SwordEnum、TabListEnum 加载前读入
        ConfigUtil.init();
        // Read once at enable time; CreateHdCommand refuses to run when this is false, and the
        // value is not refreshed if HolographicDisplays is enabled later.
        USE_HOLOGRAPHIC_DISPLAYS = Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays");
        // 数据库
        Db.connect(new File(getDataFolder(), getName() + ".db"));
        // Table setup for PlayerIntensifyEntity runs right after connecting and before any
        // listener or command is registered.
        Db.use(PlayerIntensifyEntity.class).execution().create();
        // 监听器
        for (Listener listener : Arrays.asList(new BlockBreakEventListener(), new EntityDeathEventListener(),
                new FurnaceBurnEventListener(), new FurnaceSmeltEventListener(), new InventoryClickEventListener(),
                new PlayerDropItemEventListener(), new PlayerFishEventListener(), new PlayerIntensifyEventListener(),
                new PlayerInteractEventListener(), new PlayerItemConsumeEventListener(), new PlayerItemHeldEventListener(),
                new PlayerJoinEventListener(), new PlayerQuitEventListener())) {
            // Each listener object is created once and registered with this plugin as its owner.
            Bukkit.getPluginManager().registerEvents(listener, this);
        }
        // 命令
        PlayerIntensifyCommand playerIntensifyCommand = new PlayerIntensifyCommand();
        // getCommand returns null unless playerIntensify is declared in plugin.yml.
        PluginCommand command = getCommand("playerIntensify");
        command.setExecutor(playerIntensifyCommand);
        command.setTabCompleter(playerIntensifyCommand);
        // 熔炉合成与抽奖
        IntensifyUtil.addRecipe(this);
        // 定时任务
        TaskManage.enableTask();
    }
}
