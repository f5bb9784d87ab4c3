/*
 * Performs one intensify attempt and packs the outcome into an IntensifyResult. The three-argument
 * intensify reads the current level from the display name and returns 3 when RYAN_COKES_MAP lacks
 * the next level. Otherwise it rolls success via IntensifyUtil.randomIndex and passes the outcome
 * to the six-argument form. That form applies the outcome: success rewrites the name and
 * attributes through the service picked by item category. A failure may be cancelled by a
 * protection card, may vanish the item, or may lower its level.
 */
package com.beldetec.playerintensify.intensify;

import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.intensify.impl.AxeIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.BowIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.CrossBowIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.DiamondArmorIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.LeatherArmorIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.NetherIteArmorIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.ShieldIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.SwordIntensifyServiceImpl;
import com.beldetec.playerintensify.intensify.impl.TridentIntensifyServiceImpl;
import com.beldetec.playerintensify.param.Intensify;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 强化策略：结果 -1 不能强化，0 成功，1 降级，2 消失，3 已满级，4 保护卡生效，5 强化卡失败，6 失败无惩罚
 */
public class IntensifyStrategy {

    private static final IntensifyStrategy INSTANCE = new IntensifyStrategy();

    /**
     * 物品类别对应的强化类型，盔甲(2)按材质另选
     */
    private final Map<Integer, IntensifyService> serviceMap = new HashMap<>();

    private IntensifyStrategy() {
        serviceMap.put(1, new SwordIntensifyServiceImpl());
        serviceMap.put(2, new LeatherArmorIntensifyServiceImpl());
        serviceMap.put(3, new ShieldIntensifyServiceImpl());
        serviceMap.put(4, new AxeIntensifyServiceImpl());
        serviceMap.put(5, new TridentIntensifyServiceImpl());
        serviceMap.put(6, new BowIntensifyServiceImpl());
        serviceMap.put(7, new CrossBowIntensifyServiceImpl());
    }

    public static IntensifyStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * 用焦炭强化一级
     *
     * @param player           玩家
     * @param item             物品
     * @param isEnchantedCokes 是否附魔焦炭
     * @return 强化结果
     */
    public IntensifyResult intensify(Player player, ItemStack item, boolean isEnchantedCokes) {
        SwordEnum swordEnum = SwordEnum.getEnum(item.getType());
        ItemMeta itemMeta = item.getItemMeta();
        // An unknown material, missing meta or disabled entry gives result -1 with only the player
        // set, so level, amount and names stay unset.
        if (swordEnum == null || itemMeta == null || !swordEnum.isEnable()) {
            IntensifyResult intensifyResult = new IntensifyResult();
            intensifyResult.setPlayer(player);
            intensifyResult.setResult(-1);
            return intensifyResult;
        }
        // The target level is the current level parsed from the display name plus one; an item
        // whose name holds level 4 aims for 5.
        int level = BaseUtil.getIntensifyLevel(itemMeta.getDisplayName()) + 1;
        // If levels up to 15 are configured, an item at 15 gets result 3 at level 15, and no roll
        // is made.
        if (!IntensifyConstants.RYAN_COKES_MAP.containsKey(level)) {
            return result(player, item, swordEnum, 3, level - 1);
        }
        boolean pickIndex = IntensifyUtil.randomIndex(player.getUniqueId(), level, isEnchantedCokes);
        return intensify(player, item, isEnchantedCokes, pickIndex, level, false);
    }

    /**
     * 按已定的成败强化
     *
     * @param player           玩家
     * @param item             物品
     * @param isEnchantedCokes 是否附魔焦炭
     * @param pickIndex        是否成功
     * @param level            目标等级
     * @param isCard           是否强化卡
     * @return 强化结果
     */
    public IntensifyResult intensify(Player player, ItemStack item, boolean isEnchantedCokes, boolean pickIndex, int level, boolean isCard) {
        SwordEnum swordEnum = SwordEnum.getEnum(item.getType());
        // Read before any change, so failure results report the level the item had.
        int currentLevel = BaseUtil.getIntensifyLevel(item.getItemMeta().getDisplayName());
        if (pickIndex) {
            // Success sets the given target level directly, so the admin path can jump several
            // levels at once.
            setLevel(item, swordEnum, level);
            return result(player, item, swordEnum, 0, level);
        }
        if (isCard) {
            // A failed card attempt carries no penalty and never consults RYAN_COKES_MAP or the
            // protection card.
            return result(player, item, swordEnum, 5, currentLevel);
        }
        // When the target level has no config entry, both flags are false and the result is 6, a
        // failure without penalty.
        Intensify intensify = IntensifyConstants.RYAN_COKES_MAP.get(level);
        boolean isVanish = intensify != null && Boolean.TRUE.equals(intensify.getIsVanish());
        boolean isLevel = intensify != null && Boolean.TRUE.equals(intensify.getIsLevel());
        if (!isVanish && !isLevel) {
            return result(player, item, swordEnum, 6, currentLevel);
        }
        // 保护卡抵消惩罚
        ItemStack protectionCard = IntensifyUtil.getProtectionCard();
        // The protection card is consumed only when a penalty would apply, and it cancels vanish
        // and downgrade alike.
        if (player.getInventory().containsAtLeast(protectionCard, 1)) {
            player.getInventory().removeItem(protectionCard);
            return result(player, item, swordEnum, 4, currentLevel);
        }
        // Vanish wins when both flags are set; the item is not altered here, and result 2 only
        // reports it.
        if (isVanish) {
            return result(player, item, swordEnum, 2, currentLevel);
        }
        List<Integer> levelOff = intensify.getLevelOff();
        // A reduction is picked at random from the configured list. Example: level 8 with list [1,
        // 2, 3] picking 2 becomes 6, and level 1 picking 3 is clamped to 0.
        int newLevel = Math.max(0, currentLevel - levelOff.get(ThreadLocalRandom.current().nextInt(levelOff.size())));
        setLevel(item, swordEnum, newLevel);
        return result(player, item, swordEnum, 1, newLevel);
    }

    /**
     * 设置物品等级：名称后缀与属性
     */
    private void setLevel(ItemStack item, SwordEnum swordEnum, int level) {
        ItemMeta itemMeta = item.getItemMeta();
        String name = itemMeta.hasDisplayName() ? itemMeta.getDisplayName() : item.getType().name();
        // The old level suffix is removed before the new one is appended, so repeated upgrades
        // keep a single suffix, e.g. DIAMOND_SWORD §f[+§a5§f] for level 5.
        itemMeta.setDisplayName(BaseUtil.delIntensifyLevel(name).trim() + " §f[+§a" + level + "§f]");
        // The attribute amount is the SwordEnum base plus the level, e.g. base 7 at level 5 gives
        // 12.
        getService(item, swordEnum).intensify(itemMeta, level, swordEnum.getAmount() + level, swordEnum.getEquipmentSlot());
        item.setItemMeta(itemMeta);
    }

    private IntensifyService getService(ItemStack item, SwordEnum swordEnum) {
        // Armor is split by material prefix; other category-2 items, such as leather, fall through
        // to the map entry, and these two services are created anew on each call.
        if (swordEnum.getType() == 2 && item.getType().name().startsWith("NETHERITE_")) {
            return new NetherIteArmorIntensifyServiceImpl();
        }
        if (swordEnum.getType() == 2 && item.getType().name().startsWith("DIAMOND_")) {
            return new DiamondArmorIntensifyServiceImpl();
        }
        return serviceMap.get(swordEnum.getType());
    }

    private IntensifyResult result(Player player, ItemStack item, SwordEnum swordEnum, int result, int level) {
        ItemMeta itemMeta = item.getItemMeta();
        IntensifyResult intensifyResult = new IntensifyResult();
        intensifyResult.setPlayer(player);
        intensifyResult.setResult(result);
        intensifyResult.setLevel(level);
        intensifyResult.setAmount(swordEnum.getAmount() + level);
        intensifyResult.setSwordEnum(swordEnum);
        intensifyResult.setDisplayName(itemMeta.hasDisplayName() ? itemMeta.getDisplayName() : item.getType().name());
        intensifyResult.setMaterialName(item.getType().name());
        return intensifyResult;
    }
}
