/*
 * Loads config.yml, the zh_CN language file and hologram.yml from the plugin's data folder into
 * public static fields. It copies the bundled default for any file that is missing. It then passes
 * the plugin, the language config and the debug flag to the lib's BaseConstants.
 */
package com.beldetec.playerintensify.util;

import cn.galladex.playerintensify.lib.constants.BaseConstants;

import com.beldetec.playerintensify.PlayerIntensify;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 配置文件
 */
public class ConfigUtil {

    /**
     * Null until init runs; each init call assigns fresh objects.
     */
    public static FileConfiguration CONFIG;

    public static FileConfiguration LANG_CONFIG;

    public static FileConfiguration HOLOGRAM_CONFIG;

    /**
     * 语言文件
     */
    public static final String LANG_FILE = "language/zh_CN.yml";

    /**
     * 全息文件
     */
    public static final String HOLOGRAM_FILE = "hologram.yml";

    /**
     * 加载全部配置，首次启动时写出默认文件，并把语言文件与调试开关交给 lib
     */
    public static void init() {
        CONFIG = load("config.yml");
        LANG_CONFIG = load(LANG_FILE);
        HOLOGRAM_CONFIG = load(HOLOGRAM_FILE);
        BaseConstants.PLUGIN = PlayerIntensify.getInstance();
        BaseConstants.LANG_CONFIG = LANG_CONFIG;
        BaseConstants.DEBUG = CONFIG.getBoolean("debug");
    }

    private static FileConfiguration load(String fileName) {
        File file = new File(PlayerIntensify.getInstance().getDataFolder(), fileName);
        if (!file.exists()) {
            // replace is false and the call happens only when the file is absent, so edited files
            // are kept.
            PlayerIntensify.getInstance().saveResource(fileName, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }
}
