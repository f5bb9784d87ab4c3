/*
 * Builds the plugin's custom items from language config, registers a furnace recipe for each sword
 * material, and loads config-driven lottery tables into the shared static maps and fields of
 * IntensifyConstants. addRecipe is the entry that fills those tables: it registers the recipes and
 * then calls the four set*Lottery methods, each of which rebuilds its own table from
 * ConfigUtil.CONFIG. randomIndex rolls one intensify attempt from the per-level value under
 * ryanCokes. sendMsg broadcasts notable outcomes, setParticle records which players earn a
 * particle ring, and createHd writes a ranking list onto a hologram.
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

public class IntensifyUtil {

    /**
     * get ryanCokes
     *
     * @return ItemStack
     */
    public static ItemStack getRyanCokes() {
        // The material is fixed here, while the name and lore come from the ryanCokes keys of the
        // language config, so only the wording changes with the language file.
        return ItemStackUtil.getItemStack(Material.COAL,
                BaseUtil.getLangMsg("ryanCokes.name"), BaseUtil.replaceChatColor(ConfigUtil.LANG_CONFIG.getStringList("ryanCokes.lore"), false));
    }

    /**
     * get enchantedCokes
     *
     * @return ItemStack
     */
    public static ItemStack getEnchantedCokes() {
        // This uses the same COAL material as the ryan cokes, so the two can be told apart only by
        // name, lore or other meta, not by item type.
        return ItemStackUtil.getItemStack(Material.COAL,
                BaseUtil.getLangMsg("enchantedCokes.name"), BaseUtil.replaceChatColor(ConfigUtil.LANG_CONFIG.getStringList("enchantedCokes.lore"), false));
    }

    /**
     * get ProtectionCard
     *
     * @return ItemStack
     */
    public static ItemStack getProtectionCard() {
        return ItemStackUtil.getItemStack(Material.ENCHANTED_BOOK,
                BaseUtil.getLangMsg("protectionCard.name"), BaseUtil.replaceChatColor(ConfigUtil.LANG_CONFIG.getStringList("protectionCard.lore"), false));
    }

    /**
     * get Secret Medicines
     *
     * @return ItemStack
     */
    public static ItemStack getSecretMedicines() {
        return ItemStackUtil.getItemStack(Material.POTION,
                BaseUtil.getLangMsg("secretMedicines.name"), BaseUtil.replaceChatColor(ConfigUtil.LANG_CONFIG.getStringList("secretMedicines.lore"), false));
    }


    /**
     * get IntensifyCard
     *
     * @return ItemStack
     */
    public static ItemStack getIntensifyCard(String cardName, Integer probability, Integer level, Integer amount) {
        // Each lore line gets at most one placeholder filled in: a line holding both
        // ${probability} and ${level} only has ${probability} replaced.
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
        // The card material comes from the language entry intensifyCard.material, with PAPER as
        // the fallback passed to getMaterial. The name is the caller's cardName rather than a
        // language key.
        ItemStack itemStack = ItemStackUtil.getItemStack(ItemStackUtil.getMaterial(BaseUtil.getLangMsg("intensifyCard.material"), Material.PAPER), BaseUtil.replaceChatColor(cardName),
                BaseUtil.replaceChatColor(newLoreList, false));
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta != null) {
            // Probability and level are kept on the card as the levels of DURABILITY and LURE. The
            // true flag lifts the vanilla level cap, so a value such as 30 is stored unchanged.
            // The enchantments are then handed to hideEnchant.
            itemMeta.addEnchant(Enchantment.DURABILITY, probability, true);
            itemMeta.addEnchant(Enchantment.LURE, level, true);
            ItemStackUtil.hideEnchant(itemMeta);
            itemStack.setItemMeta(itemMeta);
        }
        // The amount is set after the meta, so a stack of, say, 5 cards carries the same
        // enchantment values on each card.
        itemStack.setAmount(amount);
        return itemStack;
    }

    /**
     * add the sword recipe
     */
    public static void addRecipe(Plugin plugin) {
        // add the sword recipe
        List<Material> materialList = SwordEnum.getMaterialList();
        for (Material material : materialList) {
            // One smelting recipe is made per sword material, keyed by plugin name plus material
            // name so each key differs. The result is a plain new stack of that same material,
            // with 0 experience and a cooking time of 120 ticks.
            FurnaceRecipe furnaceRecipe = new FurnaceRecipe(new NamespacedKey(plugin, plugin.getName() + "." + material.name()), new ItemStack(material), Material.COAL, 0F, 120);
            // setInput replaces the COAL input given to the constructor, so the recipe smelts the
            // sword material rather than coal.
            furnaceRecipe.setInput(material);
            PlayerIntensify.getInstance().getServer().addRecipe(furnaceRecipe);
        }
        // add ryanCokes lottery config
        setRyanCokesLottery();
        // add ore and wood lottery config
        setBlockLottery();
        // add fish lottery config
        setFishLottery();
        // add kill mob lottery config
        setMobLottery();
    }

    /**
     * Probability acquisition subscript
     *
     * @param playerUuid       player uuid
     * @param level            strengthening level
     * @param isEnchantedCokes enchanted cokes
     * @return probability
     */
    public static boolean randomIndex(UUID playerUuid, int level, boolean isEnchantedCokes) {
        // Probability acquisition subscript value
        int number = ConfigUtil.CONFIG.getInt("ryanCokes." + level);
        // A level missing from the ryanCokes section reads as 0 and fails here. This check comes
        // before the multiplier and the player's bonus are applied, so no bonus can make such a
        // level succeed.
        if (number < 1) {
            return false;
        }
        // If there are enchantedCokes
        if (isEnchantedCokes) {
            // get Enchanted Cokes configuration
            double enchantedCokes = ConfigUtil.CONFIG.getDouble("enchantedCokes");
            // scale by the enchanted cokes multiplier
            number = (int) (number * enchantedCokes);
        }
        // add the player's extra bonus
        number = number + IntensifyApi.getInstance().get(playerUuid);
        // The cast truncates: 30 with an enchantedCokes of 1.5 gives 45, and 7 with 1.5 gives 10.
        // A negative bonus from IntensifyApi can push the total below 1, which fails without
        // rolling.
        if (number < 1) {
            return false;
        }
        // The final chance is passed to ProbabilityUtil.pickIndex together with maxNum, and the
        // boolean it returns is the outcome of the attempt.
        return ProbabilityUtil.getInstance().pickIndex(number, ConfigUtil.CONFIG.getInt("maxNum"));
    }

    /**
     * set RyanCokes Lottery Config
     */
    public static void setRyanCokesLottery() {
        // The map is emptied first, so levels removed from config disappear on reload. If the
        // ryanCokes section is absent, the map stays empty.
        IntensifyConstants.RYAN_COKES_MAP.clear();
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("ryanCokes");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> ryanCokesMap = configurationSection.getValues(false);
        for (String key : ryanCokesMap.keySet()) {
            // Keys must be whole numbers; a non-numeric key under ryanCokes makes parseInt throw
            // and stops the load part way through.
            int keyInt = Integer.parseInt(key);
            // whether to completely disappear
            boolean isVanish = false;
            // whether isLevel
            boolean isLevel = false;
            // levelOff
            List<Integer> levelOff = new ArrayList<>();
            // Rules by level: 8, 9 and 10 set isLevel with the pairs [3,4], [2,3] and [1,2]. Any
            // level above 10 sets isVanish with [1]. Levels below 8 keep both flags false and an
            // empty list.
            if (keyInt == 8) {
                isLevel = true;
                levelOff = Arrays.asList(3, 4);
            }
            if (keyInt == 9) {
                isLevel = true;
                levelOff = Arrays.asList(2, 3);
            }
            if (keyInt == 10) {
                isLevel = true;
                levelOff = Arrays.asList(1, 2);
            }
            if (keyInt > 10) {
                isVanish = true;
                levelOff = Collections.singletonList(1);
            }
            // Every numeric key gets an entry, including the low levels whose flags are both
            // false.
            IntensifyConstants.RYAN_COKES_MAP.put(keyInt, new Intensify(isVanish, isLevel, levelOff));
        }
    }

    /**
     * set Block Lottery Config
     */
    public static void setBlockLottery() {
        // Cleared first so that keys removed from config do not stay after a reload.
        IntensifyConstants.BLOCK_LOTTERY_MAP.clear();
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("block");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> blockMap = configurationSection.getValues(false);
        for (String key : blockMap.keySet()) {
            // The value is read through its string form, so numbers and numeric strings both work,
            // while anything else throws NumberFormatException.
            double probability = Double.parseDouble(String.valueOf(blockMap.get(key)));
            // There are two weights, the configured chance and its remainder: 0.2 gives [0.2,
            // 0.8].
            LotteryUtil lotteryUtil = new LotteryUtil(Arrays.asList(probability, 1 - probability));
            // Each key gets its own LotteryUtil, so every entry rolls independently of the others.
            IntensifyConstants.BLOCK_LOTTERY_MAP.put(key, lotteryUtil);
        }
    }

    /**
     * set Fish Lottery Config
     */
    public static void setFishLottery() {
        // Cleared first so that keys removed from config do not stay after a reload.
        IntensifyConstants.FISH_LOTTERY_MAP.clear();
        // This mirrors setBlockLottery for the fish section: the map is cleared first, left empty
        // when the section is absent, and each value is parsed through its string form.
        ConfigurationSection configurationSection = ConfigUtil.CONFIG.getConfigurationSection("fish");
        if (configurationSection == null) {
            return;
        }
        Map<String, Object> fishMap = configurationSection.getValues(false);
        for (String key : fishMap.keySet()) {
            double probability = Double.parseDouble(String.valueOf(fishMap.get(key)));
            LotteryUtil lotteryUtil = new LotteryUtil(Arrays.asList(probability, 1 - probability));
            IntensifyConstants.FISH_LOTTERY_MAP.put(key, lotteryUtil);
        }
    }

    /**
     * set Mob Lottery Config
     */
    public static void setMobLottery() {
        // Unlike the other tables, this is a single shared lottery rather than a map. A missing
        // kill.monster reads as 0, giving weights [0.0, 1.0].
        double probability = ConfigUtil.CONFIG.getDouble("kill.monster");
        // A new object is assigned rather than an old one being cleared, so a reload swaps the
        // whole table in one step.
        IntensifyConstants.MONSTER_LOTTERY = new LotteryUtil(Arrays.asList(probability, 1 - probability));
    }

    /**
     * sendMsg
     *
     * @param intensifyResult intensifyResult
     */
    public static void sendMsg(IntensifyResult intensifyResult) {
        String playerName = intensifyResult.getPlayer().getName();
        String displayName = intensifyResult.getDisplayName();
        // Only four outcomes are broadcast: result 2 at any level, result 1 and result 0 only from
        // level 8 up, and result 4 at any level. For example, result 0 at level 7 sends nothing.
        if (intensifyResult.getResult() == 2) {
            // Both ${player} and ${displayName} are filled in each broadcast, with the display
            // name inserted as given.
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
     * set Particle
     *
     * @param player player
     * @param item   item
     */
    public static void setParticle(Player player, ItemStack item) {
        // Items whose type is not in SwordEnum, or that have no meta, are ignored.
        SwordEnum swordEnum = SwordEnum.getEnum(item.getType());
        if (swordEnum == null || item.getItemMeta() == null) {
            return;
        }
        // Only sword types 1, 4, 5 and 6 qualify, and the level is parsed from the display name by
        // BaseUtil.getIntensifyLevel. For example, level 11 stores an open PlayerParticle with
        // level 11, while level 10 stores nothing.
        if (swordEnum.getType() == 1 || swordEnum.getType() == 4 || swordEnum.getType() == 5 || swordEnum.getType() == 6) {
            int intensifyLevel = BaseUtil.getIntensifyLevel(item.getItemMeta().getDisplayName());
            if (intensifyLevel > 10) {
                // The player's entry, keyed by name, is only added or replaced here; nothing in
                // this method removes it.
                IntensifyConstants.PLAYER_PARTICLE_MAP.put(player.getName(), new PlayerParticle(true, intensifyLevel));
            }
        }
    }

    /**
     * create Hd
     *
     * @param rankingList rankingList
     * @param hologram    hologram
     */
    public static void createHd(List<PlayerIntensifyEntity> rankingList, Hologram hologram) {
        // Lines are cleared first, so each call rewrites the whole hologram instead of appending
        // to it. rankingList must not be empty, because the icon comes from its first entry,
        // falling back to NETHERITE_SWORD when that name matches no material.
        hologram.clearLines();
        // icon
        hologram.appendItemLine(new ItemStack(ItemStackUtil.getMaterial(rankingList.get(0).getMaterialName(), Material.NETHERITE_SWORD)));
        // title
        hologram.appendTextLine("§e======全服强化排行榜======");
        // content
        for (PlayerIntensifyEntity playerIntensifyEntity : rankingList) {
            // Each ranking entry gets one text line, in list order, showing the player name and
            // the total, success and failure counts.
            String content = "§f玩家:§e" + playerIntensifyEntity.getPlayerName() + " §f强化次数:§e" + playerIntensifyEntity.getSum()
                    + " §f成功次数:§e" + playerIntensifyEntity.getSucceedNum() + " §f失败次数:§e" + playerIntensifyEntity.getFailureNum();
            hologram.appendTextLine(content);
        }
    }

}
