/*
 * Gives every test a fresh server rooted in a per-test temporary folder. It installs
 * HolographicDisplays unless a subclass opts out, lets the subclass seed the plugin's data folder,
 * and then loads the plugin from the packaged plugin.yml. Subclasses override the two hook methods
 * to change this setup. They use the helpers to build leveled swords, locate data files and join
 * players holding a given item.
 */
package com.beldetec.playerintensify;

import com.gmail.filoghost.holographicdisplays.HolographicDisplays;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * 测试基类：每个测试一个新的替身服务器，先装 HolographicDisplays，再按 plugin.yml 加载插件
 */
public abstract class PluginTestBase {

    static {
        // 版本检查只访问本机
        System.setProperty("playerintensify.versionUrl", "http://127.0.0.1:9/releases/latest");
    }

    @TempDir
    protected Path folder;

    protected Server server;

    protected PlayerIntensify plugin;

    @BeforeEach
    void startServer() throws IOException {
        // The plugins folder lives under the JUnit temp dir, so each test starts with no files
        // left over from earlier tests.
        server = new Server(folder.resolve("plugins").toFile());
        if (installHolographicDisplays()) {
            // HolographicDisplays is loaded first so that it is already present when the plugin is
            // loaded and enabled.
            server.loadPlugin(new StringReader(HolographicDisplays.PLUGIN_YML));
        }
        // Runs before the plugin is loaded, so files written here are already in the data folder
        // when the plugin reads it.
        beforeLoad(folder.resolve("plugins/PlayerIntensify").toFile());
        try (Reader reader = new InputStreamReader(PluginTestBase.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)) {
            // The cast holds only if plugin.yml names PlayerIntensify as its main class.
            plugin = (PlayerIntensify) server.loadPlugin(reader);
        }
    }

    /**
     * 插件加载前，可在数据目录写入配置
     */
    protected void beforeLoad(File dataFolder) throws IOException {
    }

    protected boolean installHolographicDisplays() {
        return true;
    }

    protected File dataFile(String name) {
        return new File(plugin.getDataFolder(), name);
    }

    // 名称带强化等级的钻石剑
    protected static ItemStack sword(int level) {
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = item.getItemMeta();
        // Builds a name in the form the plugin reads a level from: the number sits between
        // '§f[+§a' and '§f]'. For example, level 3 gives 'DIAMOND_SWORD §f[+§a3§f]'.
        meta.setDisplayName("DIAMOND_SWORD §f[+§a" + level + "§f]");
        item.setItemMeta(meta);
        return item;
    }

    /**
     * 进服并把物品拿在主手
     */
    protected Player join(String name, Material material) {
        Player player = server.join(name);
        player.getInventory().setItemInMainHand(new ItemStack(material));
        // Join messages are cleared so that a test's assertions see only what its own actions
        // produce.
        player.getMessages().clear();
        return player;
    }
}
