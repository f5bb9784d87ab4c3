/*
 * Runs an enhancement when a survival-mode player left-clicks an enhancement card on the cursor
 * onto an item, which makes a swap-with-cursor action. The card is recognized by its configured
 * material, a name and lore, amount 1, and two enchantments that carry its odds and level. It is
 * then rebuilt from those values and compared. A random roll against the odds feeds
 * IntensifyStrategy. The enhanced item moves to the cursor and replaces the card, and a
 * PlayerIntensifyEvent is fired.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.api.MessageApi;
import cn.galladex.playerintensify.lib.core.CollUtil;
import cn.galladex.playerintensify.lib.core.StrUtil;
import cn.galladex.playerintensify.lib.inventory.HandyInventoryUtil;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.ItemStackUtil;
import cn.galladex.playerintensify.lib.util.ProbabilityUtil;

import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.event.PlayerIntensifyEvent;
import com.beldetec.playerintensify.intensify.IntensifyStrategy;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * playerUpCard 点背包事件
 */
@HandyListener
public class InventoryClickEventListener implements Listener {

    /**
     * 背包点击事件
     *
     * @param event 背包点击事件
     */
    @EventHandler
    public void onInventoryClickEvent(InventoryClickEvent event) {
        // 获取人物
        Player player = HandyInventoryUtil.getPlayer(event);
        if (player == null) {
            return;
        }
        // Creative players are skipped without a debug message.
        if (GameMode.CREATIVE.equals(player.getGameMode())) {
            return;
        }
        // 获取格子id
        if (event.getRawSlot() < 1) {
            MessageApi.sendDebugMessage(player, "不是 有效格子");
            return;
        }
        if (!event.getClick().isLeftClick()) {
            MessageApi.sendDebugMessage(player, "不是 左键");
            return;
        }
        if (!InventoryAction.SWAP_WITH_CURSOR.equals(event.getAction())) {
            MessageApi.sendDebugMessage(player, "不是 光标上的物品与所单击的格子中的物品相互交换.");
            return;
        }
        ItemStack cursor = event.getCursor();
        // The card material comes from the language file and falls back to PAPER.
        Material material = ItemStackUtil.getMaterial(BaseUtil.getLangMsg("intensifyCard.material"), Material.PAPER);
        if (cursor == null || !material.equals(cursor.getType()) || cursor.getItemMeta() == null
                || StrUtil.isEmpty(cursor.getItemMeta().getDisplayName())
                || CollUtil.isEmpty(cursor.getItemMeta().getLore())) {
            MessageApi.sendDebugMessage(player, "不是 强化券");
            return;
        }
        // Stacks of cards are refused, so exactly one card is used per click.
        if (cursor.getAmount() != 1) {
            MessageApi.sendDebugMessage(player, "强化券数量不为1");
            return;
        }
        Map<Enchantment, Integer> enchants = cursor.getItemMeta().getEnchants();
        // The card's enchantment levels encode its numbers: DURABILITY holds the success chance
        // out of 100, and LURE holds the level passed to the strategy.
        Integer probability = enchants.get(Enchantment.DURABILITY);
        Integer level = enchants.get(Enchantment.LURE);
        if (probability == null || level == null) {
            MessageApi.sendDebugMessage(player, "不是 强化券，没有附魔效果");
            return;
        }
        // The card is rebuilt from its own name and numbers at amount 1, and isSimilar rejects
        // items that look like cards but differ in their other meta.
        ItemStack itemStack = IntensifyUtil.getIntensifyCard(cursor.getItemMeta().getDisplayName(), probability, level, 1);
        if (!cursor.isSimilar(itemStack)) {
            MessageApi.sendDebugMessage(player, "不是 强化券，无法匹配的上");
            return;
        }
        ItemStack currentItem = event.getCurrentItem();
        if (currentItem == null) {
            return;
        }
        SwordEnum swordEnum = SwordEnum.getEnum(currentItem.getType());
        if (swordEnum == null) {
            // Only items in SwordEnum can be enhanced, and other items get the noIntensify
            // message.
            player.sendMessage(BaseUtil.getLangMsg("noIntensify"));
            return;
        }
        // true 是成功
        boolean pickIndex = ProbabilityUtil.getInstance().pickIndex(probability, 100);
        MessageApi.sendDebugMessage(player, "本次强化几率:" + probability + ",结果:" + pickIndex);
        // The roll is made here rather than inside the strategy, so the strategy gets a fixed
        // outcome.
        IntensifyResult intensifyResult = IntensifyStrategy.getInstance()
                .intensify(player, currentItem, false, pickIndex, level, true);
        // Setting the cursor to the enhanced item removes the single card, and the clicked slot is
        // emptied so the item isn't duplicated.
        if (cursor.getAmount() > 1) {
            cursor.setAmount(cursor.getAmount() - 1);
        } else {
            // 强化后的物品放到光标上
            event.setCursor(currentItem);
            // 清空被点击的格子
            event.setCurrentItem(new ItemStack(Material.AIR));
        }
        // Unlike the furnace path, a result code of -1 is not filtered out before the event is
        // fired.
        Bukkit.getServer().getPluginManager().callEvent(new PlayerIntensifyEvent(intensifyResult));
    }

}
