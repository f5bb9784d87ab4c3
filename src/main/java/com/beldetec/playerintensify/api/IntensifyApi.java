/*
 * Keeps per-player success-rate bonuses in the shared IntensifyConstants map, keyed by plugin
 * name. Several plugins can therefore contribute independently, and get returns the sum of their
 * bonuses.
 */
package com.beldetec.playerintensify.api;

import com.beldetec.playerintensify.constants.IntensifyConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 强化成功率加成接口，各插件按名称各自登记
 */
public class IntensifyApi {

    private static final IntensifyApi INSTANCE = new IntensifyApi();

    private IntensifyApi() {
    }

    public static IntensifyApi getInstance() {
        return INSTANCE;
    }

    /**
     * 登记加成
     *
     * @param pluginName 插件名称
     * @param playerUuid 玩家uuid
     * @param num        加成数值
     */
    public void add(String pluginName, UUID playerUuid, int num) {
        // Calling add again with the same plugin name replaces that plugin's bonus rather than
        // adding to it.
        IntensifyConstants.PLAYER_PROBABILITY_MAP.computeIfAbsent(playerUuid, k -> new HashMap<>()).put(pluginName, num);
    }

    /**
     * 清除加成
     *
     * @param pluginName 插件名称
     * @param playerUuid 玩家uuid
     */
    public void clear(String pluginName, UUID playerUuid) {
        Map<String, Integer> map = IntensifyConstants.PLAYER_PROBABILITY_MAP.get(playerUuid);
        if (map != null) {
            // The player's inner map stays in place even when it becomes empty; get then returns
            // 0.
            map.remove(pluginName);
        }
    }

    /**
     * 获取各插件加成之和
     *
     * @param playerUuid 玩家uuid
     * @return 加成
     */
    public int get(UUID playerUuid) {
        Map<String, Integer> map = IntensifyConstants.PLAYER_PROBABILITY_MAP.get(playerUuid);
        // Example: bonuses of 5 from one plugin and 10 from another give 15; a player with no
        // entry gives 0.
        return map == null ? 0 : map.values().stream().mapToInt(Integer::intValue).sum();
    }
}
