package com.beldetec.playerintensify.constants;

import cn.galladex.playerintensify.lib.util.LotteryUtil;

import com.beldetec.playerintensify.param.Intensify;
import com.beldetec.playerintensify.param.PlayerParticle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.inventory.ItemStack;

/**
 * 常量
 *
 */
public class IntensifyConstants {
    /**
     * 获取插件版本地址
     */
    public final static String PLUGIN_VERSION_URL = "https://api.github.com/repos/example-dev/PlayerIntensifyVersions/releases/latest";

    /**
     * 强化燃料物品
     */
    public static Map<Integer, ItemStack> FUEL_ITEM = new HashMap<>();

    /**
     * 强化魂魄
     */
    public static Map<Integer, Intensify> RYAN_COKES_MAP = new HashMap<>();

    /**
     * 方块发放物品
     */
    public static Map<String, LotteryUtil> BLOCK_LOTTERY_MAP = new HashMap<>();
    /**
     * 钓鱼发放物品
     */
    public static Map<String, LotteryUtil> FISH_LOTTERY_MAP = new HashMap<>();
    /**
     * 怪物发放物品
     */
    public static LotteryUtil MONSTER_LOTTERY;
    /**
     * 免费复活区块
     */
    public static Set<Chunk> CHUNK_SET = new HashSet<>();
    /**
     * 玩家显示强化等级颜色
     */
    public static Map<String, PlayerParticle> PLAYER_PARTICLE_MAP = new HashMap<>();

    /**
     * 玩家成功概率
     */
    public static Map<UUID, Map<String, Integer>> PLAYER_PROBABILITY_MAP = new HashMap<>();

    /**
     * 半径
     */
    public static float RADIUS = 0.75F;
}
