/*
 * Static helpers for the enhancement plugin. It builds the plugin's special items from the
 * language config and registers a furnace recipe for each sword material. It also rebuilds the
 * shared lottery tables in IntensifyConstants from the main config. addRecipe registers the
 * recipes and then calls the four table builders. Other helpers roll an enhancement attempt,
 * broadcast outcomes, record particle entries and fill a hologram ranking.
 */
package com.beldetec.playerintensify.util;

import cn.galladex.playerintensify.lib.api.MessageApi;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.ItemStackUtil;
import cn.galladex.playerintensify.lib.util.LotteryUtil;
import cn.galladex.playerintensify.lib.util.ProbabilityUtil;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.api.IntensifyApi;
import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.param.Intensify;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.param.PlayerParticle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * 强化工具
 */
public class IntensifyUtil {

    /**
     * 获取强化焦炭
     *
     * @return ItemStack
     */
    public static ItemStack getRyanCokes() {
        // The name, lore and custom model data come from the ryanCokes section of the language
        // config, on a COAL base.
        String name = BaseUtil.getLangMsg("ryanCokes.name");
        List<String> loreList = ConfigUtil.LANG_CONFIG.getStringList("ryanCokes.lore");
        int customModelData = ConfigUtil.LANG_CONFIG.getInt("ryanCokes.custom-model-data");
        return ItemStackUtil.getItemStack(Material.COAL, name, loreList, true, customModelData);
    }

    /**
     * 获取附魔焦炭
     *
     * @return ItemStack
     */
    public static ItemStack getEnchantedCokes() {
        // This uses the same COAL material as the ryan cokes item, so the two differ only in their
        // configured name, lore and model data.
        String name = BaseUtil.getLangMsg("enchantedCokes.name");
        List<String> loreList = ConfigUtil.LANG_CONFIG.getStringList("enchantedCokes.lore");
        int customModelData = ConfigUtil.LANG_CONFIG.getInt("enchantedCokes.custom-model-data");
        return ItemStackUtil.getItemStack(Material.COAL, name, loreList, true, customModelData);
    }

    /**
     * 获取保护符
     *
     * @return ItemStack
     */
    public static ItemStack getProtectionCard() {
        // The protection card is an ENCHANTED_BOOK built the same way from the protectionCard
        // section.
        String name = BaseUtil.getLangMsg("protectionCard.name");
        List<String> loreList = ConfigUtil.LANG_CONFIG.getStringList("protectionCard.lore");
        int customModelData = ConfigUtil.LANG_CONFIG.getInt("protectionCard.custom-model-data");
        return ItemStackUtil.getItemStack(Material.ENCHANTED_BOOK, name, loreList, true, customModelData);
    }

    /**
     * 获取秘制药
     *
     * @return ItemStack
     */
    public static ItemStack getSecretMedicines() {
        // The potion listener compares consumed items against this freshly built potion with
        // ItemStackUtil.isSimilar.
        String name = BaseUtil.getLangMsg("secretMedicines.name");
        List<String> loreList = ConfigUtil.LANG_CONFIG.getStringList("secretMedicines.lore");
        int customModelData = ConfigUtil.LANG_CONFIG.getInt("secretMedicines.custom-model-data");
        return ItemStackUtil.getItemStack(Material.POTION, name, loreList, true, customModelData);
    }

    /**
     * 获取强化卡
     *
     * @param cardName    名称
     * @param probability 概率
     * @param level       等级
     * @param amount      数量
     * @return ItemStack
     */
    public static ItemStack getIntensifyCard(String cardName, Integer probability, Integer level, Integer amount) {
        // Each lore line gets at most one substitution, and ${probability} is checked first. A
        // line holding both placeholders keeps ${level} unreplaced.
        List<String> newLoreList = new ArrayList<>();
        List<String> loreList = ConfigUtil.LANG_CONFIG.getStringList("intensifyCard.lore");
        for (String lore : loreList) {
            if (lore.contains("${probability}")) {
                newLoreList.add(lore.replace("${probability}", probability.toString()));
            } else if (lore.contains("${level}")) {
                newLoreList.add(lore.replace("${level}", level.toString()));
            } else {
                newLoreList.add(lore);
            }
        }
        int customModelData = ConfigUtil.LANG_CONFIG.getInt("intensifyCard.custom-model-data");
        // The material name is read from the language file, and PAPER is the fallback. Colour
        // codes are converted in the name and lore.
        ItemStack itemStack = ItemStackUtil.getItemStack(ItemStackUtil.getMaterial(BaseUtil.getLangMsg("intensifyCard.material"), Material.PAPER), BaseUtil.replaceChatColor(cardName), BaseUtil.replaceChatColor(newLoreList, false));
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta != null) {
            // Probability and level are stored as hidden DURABILITY and LURE enchant levels, with
            // unsafe levels allowed. For example, probability 30 and level 5 give DURABILITY 30
            // and LURE 5.
            itemMeta.addEnchant(Enchantment.DURABILITY, probability, true);
            itemMeta.addEnchant(Enchantment.LURE, level, true);
            ItemStackUtil.hideEnchant(itemMeta);
            ItemStackUtil.setCustomModelData(itemMeta, customModelData);
            itemStack.setItemMeta(itemMeta);
        }
        // The stack size is set after the meta, and it is still set when the meta is null.
        itemStack.setAmount(amount);
        return itemStack;
    }

    /**
     * 添加熔炉合成
     *
     * @param plugin 插件
     */
    public static void addRecipe(Plugin plugin) {
        // Each sword material gets a furnace recipe keyed "<plugin name>.<MATERIAL>". Its result
        // is the same material and its cook time is 120 ticks. setInput replaces the COAL passed
        // to the constructor, so the sword itself is the input.
        List<Material> materialList = SwordEnum.getMaterialList();
        for (Material material : materialList) {
            FurnaceRecipe furnaceRecipe = new FurnaceRecipe(new NamespacedKey(plugin, plugin.getName() + "." + material.name()), new ItemStack(material), Material.COAL, 0.0f, 120);
            furnaceRecipe.setInput(material);
            PlayerIntensify.getInstance().getServer().addRecipe(furnaceRecipe);
        }
        // The enhancement, block, fishing and mob lottery tables are rebuilt from the current
        // config after the recipes.
        setRyanCokesLottery();
        setBlockLottery();
        setFishLottery();
        setMobLottery();
    }

    /**
     * 随机生成
     *
     * @param playerUuid       玩家uuid
     * @param level            等级
     * @param isEnchantedCokes 是否是附魔焦炭
     * @return true 成 false 败
     */
    public static boolean randomIndex(UUID playerUuid, int level, boolean isEnchantedCokes) {
        // 基础概率
        int number = ConfigUtil.CONFIG.getInt("ryanCokes." + level);
        // Base chance is read from ryanCokes.<level>. A missing or zero entry fails at once, and
        // player bonuses cannot rescue it.
        if (number < 1) {
            return false;
        }
        // 附魔焦炭
        if (isEnchantedCokes) {
            double enchantedCokesDouble = ConfigUtil.CONFIG.getDouble("enchantedCokes");
            // The multiplier result is truncated to an int. For example, 30 × 1.5 gives 45, and 25
            // × 1.5 gives 37.
            number = (int) (number * enchantedCokesDouble);
        }
        // 加成
        number += IntensifyApi.getInstance().get(playerUuid);
        // The check is repeated because the bonus can be negative. For example, 45 plus a bonus of
        // −50 gives −5, which fails without a draw.
        if (number < 1) {
            return false;
        }
        // The final number and the configured maxNum are passed to ProbabilityUtil.pickIndex,
        // whose boolean is the outcome.
        return ProbabilityUtil.getInstance().pickIndex(number, ConfigUtil.CONFIG.getInt("maxNum"));
    }

    /**
     * 设置强化抽奖
     */
    public static void setRyanCokesLottery() {
        // The map is cleared so that removed levels do not survive a reload. Every key must parse
        // as an integer, or Integer.parseInt throws.
        IntensifyConstants.RYAN_COKES_MAP.clear();
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("ryanCokes");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> ryanCokesMap = configurationSection.getValues(false);
        for (String key : ryanCokesMap.keySet()) {
            int keyInt = Integer.parseInt(key);
            boolean isVanish = false;
            boolean isLevel = false;
            List<Integer> levelOff = new ArrayList<>();
            // Keys 8, 9 and 10 set the level-drop flag with drop lists {3, 4}, {2, 3} and {1, 2}.
            // Keys above 10 set the vanish flag with {1}. Keys below 8 get neither flag and an
            // empty list.
            if (keyInt == 8) {
                // 惩罚
                isLevel = true;
                levelOff = Arrays.asList(3, 4);
            }
            if (keyInt == 9) {
                // 惩罚
                isLevel = true;
                levelOff = Arrays.asList(2, 3);
            }
            if (keyInt == 10) {
                // 惩罚
                isLevel = true;
                levelOff = Arrays.asList(1, 2);
            }
            if (keyInt > 10) {
                // 消失
                isVanish = true;
                levelOff = Collections.singletonList(1);
            }
            IntensifyConstants.RYAN_COKES_MAP.put(keyInt, new Intensify(isVanish, isLevel, levelOff));
        }
    }

    /**
     * 方块抽奖初始化
     */
    public static void setBlockLottery() {
        // Cleared first so that keys removed from config do not stay after a reload.
        IntensifyConstants.BLOCK_LOTTERY_MAP.clear();
        // With no block section, the map is left empty after the clear.
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("block");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> blockMap = configurationSection.getValues(false);
        for (String key : blockMap.keySet()) {
            // 随机抽奖工具
            double probability = Double.parseDouble(String.valueOf(blockMap.get(key)));
            // The two weights are the chance and its complement. For example, 0.05 gives [0.05,
            // 0.95].
            LotteryUtil lotteryUtil = new LotteryUtil(Arrays.asList(probability, 1 - probability));
            IntensifyConstants.BLOCK_LOTTERY_MAP.put(key, lotteryUtil);
        }
    }


    /**
     * 钓鱼抽奖初始化
     */
    public static void setFishLottery() {
        // Cleared first so that keys removed from config do not stay after a reload.
        IntensifyConstants.FISH_LOTTERY_MAP.clear();
        // With no fish section, the map is left empty after the clear.
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("fish");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> fishMap = configurationSection.getValues(false);
        for (String key : fishMap.keySet()) {
            // 随机抽奖工具
            Double probability = Double.parseDouble(String.valueOf(fishMap.get(key)));
            LotteryUtil lotteryUtil = new LotteryUtil(Arrays.asList(probability, 1 - probability));
            IntensifyConstants.FISH_LOTTERY_MAP.put(key, lotteryUtil);
        }
    }

    /**
     * 打怪抽奖初始化
     */
    public static void setMobLottery() {
        // A missing kill.monster reads as 0.0 and gives weights [0.0, 1.0]. The single table is
        // replaced, not cleared.
        Double probability = ConfigUtil.CONFIG.getDouble("kill.monster");
        IntensifyConstants.MONSTER_LOTTERY = new LotteryUtil(Arrays.asList(probability, 1 - probability));
    }

    /**
     * 广播消息
     *
     * @param intensifyResult 强化结果
     */
    public static void sendMsg(IntensifyResult intensifyResult) {
        // Codes 2 and 4 are always broadcast. Codes 1 and 0 are broadcast only at level 8 or
        // above. Every other code is silent. For example, success to level 7 is not announced, and
        // success to level 8 is.
        String playerName = intensifyResult.getPlayer().getName();
        String displayName = intensifyResult.getDisplayName();
        if (intensifyResult.getResult() == 2) {
            String msg = BaseUtil.getLangMsg("allIntensifyFailureMsg").replace("${player}", playerName).replace("${displayName}", displayName);
            MessageApi.sendAllMessage(msg);
        } else if (intensifyResult.getResult() == 1 && intensifyResult.getLevel() >= 8) {
            String msg = BaseUtil.getLangMsg("allIntensifyFailureLevelOffMsg").replace("${player}", playerName).replace("${displayName}", displayName);
            MessageApi.sendAllMessage(msg);
        } else if (intensifyResult.getResult() == 0 && intensifyResult.getLevel() >= 8) {
            String msg = BaseUtil.getLangMsg("allIntensifySucceedMsg").replace("${player}", playerName).replace("${displayName}", displayName);
            MessageApi.sendAllMessage(msg);
        } else if (intensifyResult.getResult() == 4) {
            String msg = BaseUtil.getLangMsg("allIntensifyProtectionCardMsg").replace("${player}", playerName).replace("${displayName}", displayName);
            MessageApi.sendAllMessage(msg);
        }
    }

    /**
     * 设置粒子
     *
     * @param player 玩家
     * @param item   物品
     */
    public static void setParticle(Player player, ItemStack item) {
        // Only items whose material maps to a SwordEnum are considered.
        SwordEnum swordEnum = SwordEnum.getEnum(item.getType());
        if (swordEnum == null) {
            return;
        }
        if (item.getItemMeta() == null) {
            return;
        }
        // Sword types 1, 4, 5 and 6 are eligible. A level parsed from the display name above 10
        // records a particle entry keyed by player name. The entry is never removed here.
        if (swordEnum.getType() == 1 || swordEnum.getType() == 4 || swordEnum.getType() == 5 || swordEnum.getType() == 6) {
            int intensifyLevel = BaseUtil.getIntensifyLevel(item.getItemMeta().getDisplayName());
            if (intensifyLevel > 10) {
                IntensifyConstants.PLAYER_PARTICLE_MAP.put(player.getName(), new PlayerParticle(true, intensifyLevel));
            }
        }
    }

    /**
     * 创建全息排行榜
     *
     * @param ranking  排行
     * @param hologram 全息对象
     */
    public static void createHd(List<PlayerIntensifyEntity> ranking, Hologram hologram) {
        // The hologram is cleared and rebuilt each call. The ranking must be non-empty, because
        // its first entry's material (NETHERITE_SWORD as fallback) supplies the item line.
        hologram.clearLines();
        hologram.appendItemLine(new ItemStack(ItemStackUtil.getMaterial(ranking.get(0).getMaterialName(), Material.NETHERITE_SWORD)));
        hologram.appendTextLine("§e======全服强化排行榜======");
        for (PlayerIntensifyEntity playerIntensifyEntity : ranking) {
            // Each row gets one text line in list order, showing name, total, successes and
            // failures.
            hologram.appendTextLine("§f玩家:§e" + playerIntensifyEntity.getPlayerName() + " §f强化次数:§e" + playerIntensifyEntity.getSum() + " §f成功次数:§e" + playerIntensifyEntity.getSucceedNum() + " §f失败次数:§e" + playerIntensifyEntity.getFailureNum());
        }
    }

}
