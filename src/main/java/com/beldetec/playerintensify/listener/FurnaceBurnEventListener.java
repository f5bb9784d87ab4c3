/*
 * Decides at furnace ignition whether the fuel may burn for enhancement. Plain coal is refused for
 * items in SwordEnum. Only the two coke fuels go further, and only when the block carries
 * intensifyPlayer metadata and the item's lore has no filtered line. A fuel that passes gets a
 * fixed burn time and is cached under the block's hash for FurnaceSmeltEventListener to read.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.core.CollUtil;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.constants.SwordEnum;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * @description 监听熔炉点火
 */
@HandyListener
public class FurnaceBurnEventListener implements Listener {

    /**
     * 熔炉点火
     *
     * @param event event
     */
    @EventHandler
    public void onFurnaceBurn(FurnaceBurnEvent event) {
        BlockState state = event.getBlock().getState();
        // Other block states are left to vanilla handling.
        if (!(state instanceof Furnace)) {
            return;
        }
        Furnace furnace = (Furnace) state;
        ItemStack smelting = furnace.getInventory().getSmelting();
        if (smelting == null || Material.AIR.equals(smelting.getType())) {
            // 不能强化
            return;
        }
        ItemStack fuel = event.getFuel();
        // This stops sword-type items from being smelted with ordinary coal.
        if (new ItemStack(Material.COAL).isSimilar(fuel) && SwordEnum.getEnum(smelting.getType()) != null) {
            event.setCancelled(true);
            return;
        }
        // Any other fuel burns normally.
        if (!IntensifyUtil.getRyanCokes().isSimilar(fuel) && !IntensifyUtil.getEnchantedCokes().isSimilar(fuel)) {
            return;
        }
        // 没有 metadata 属性，则直接取消燃烧
        if (!event.getBlock().hasMetadata("intensifyPlayer")) {
            event.setCancelled(true);
            return;
        }
        // 检查 lore 中是否有 filter 的值
        if (smelting.getItemMeta() != null) {
            List<String> loreList = smelting.getItemMeta().getLore();
            if (CollUtil.isNotEmpty(loreList)) {
                List<String> filters = ConfigUtil.CONFIG.getStringList("filter");
                if (CollUtil.isNotEmpty(filters)) {
                    // A line is filtered only when it equals a config entry exactly; partial
                    // matches pass.
                    long count = loreList.stream().filter(filters::contains).count();
                    if (count > 0) {
                        event.setCancelled(true);
                        return;
                    }
                }
            }
        }
        // Burn time is in ticks.
        event.setBurnTime(120);
        // The same block hashCode is the key FurnaceSmeltEventListener uses to read this entry
        // back.
        int hashCode = event.getBlock().hashCode();
        // 缓存熔炉对应的燃料
        IntensifyConstants.FUEL_ITEM.put(hashCode, fuel);
    }

}
