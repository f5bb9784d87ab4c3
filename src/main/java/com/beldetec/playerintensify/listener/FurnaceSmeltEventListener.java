/*
 * Finishes an enhancement when a furnace completes a smelt. It reads the fuel cached by
 * FurnaceBurnEventListener under the block hash and the player stored as intensifyPlayer metadata,
 * then asks IntensifyStrategy for a result. The smelt output is set from the result code, the
 * cache entry is removed, and a PlayerIntensifyEvent is fired for PlayerIntensifyEventListener.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.event.PlayerIntensifyEvent;
import com.beldetec.playerintensify.intensify.IntensifyStrategy;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.MetadataValue;

/**
 * @description 监听熔炉烧炼
 */
@HandyListener
public class FurnaceSmeltEventListener implements Listener {

    /**
     * 熔炉烧炼
     *
     * @param event event
     */
    @EventHandler
    public void onFurnaceSmelt(FurnaceSmeltEvent event) {
        int hashCode = event.getBlock().hashCode();
        // 取出缓存熔炉对应的燃料
        ItemStack itemStack = IntensifyConstants.FUEL_ITEM.get(hashCode);
        // With no cached fuel the smelt is a normal vanilla one.
        if (itemStack == null) {
            return;
        }
        // 是否是 附魔焦炭
        boolean isEnchantedCokes = false;
        // Only the enchanted coke sets this flag; ryanCokes leaves it false.
        if (IntensifyUtil.getEnchantedCokes().isSimilar(itemStack)) {
            isEnchantedCokes = true;
        }
        ItemStack source = event.getSource();
        ItemMeta itemMeta = source.getItemMeta();
        if (itemMeta == null) {
            return;
        }
        SwordEnum swordEnum = SwordEnum.getEnum(source.getType());
        if (swordEnum == null) {
            return;
        }
        if (!event.getBlock().hasMetadata("intensifyPlayer")) {
            return;
        }
        List<MetadataValue> metadataValues = event.getBlock().getMetadata("intensifyPlayer");
        // Only the first metadata value is read, and it is cast to Player.
        MetadataValue metadataValue = metadataValues.get(0);
        Player player = (Player) metadataValue.value();
        if (player == null) {
            return;
        }
        IntensifyResult intensifyResult = IntensifyStrategy.getInstance().intensify(player, source, isEnchantedCokes);
        // A code of -1 returns before the cache entry is removed and before any event is fired.
        if (intensifyResult.getResult() == -1) {
            return;
        }
        // Code 2 empties the output, code 4 outputs the event's source, and every other code
        // outputs the stack passed to the strategy.
        if (intensifyResult.getResult() == 2) {
            // 物品消失
            event.setResult(new ItemStack(Material.AIR));
        } else if (intensifyResult.getResult() == 4) {
            // 保护卡
            event.setResult(event.getSource());
        } else {
            event.setResult(source);
        }
        // 移除缓存的燃料
        IntensifyConstants.FUEL_ITEM.remove(hashCode);
        // The event triggers the messages, sound and statistics handled by
        // PlayerIntensifyEventListener.
        Bukkit.getServer().getPluginManager().callEvent(new PlayerIntensifyEvent(intensifyResult));
    }

}
