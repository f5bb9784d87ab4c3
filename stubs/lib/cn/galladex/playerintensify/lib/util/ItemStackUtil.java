// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

import java.util.List;

/** 物品工具 */
public class ItemStackUtil {
    /** 一个带名称与说明的物品 */
    public static ItemStack getItemStack(Material material, String displayName, List<String> lore) {
        return getItemStack(material, displayName, lore, false, 0);
    }

    /** 一个带名称与说明的物品; isEnchant 时加上隐藏的附魔使其发光 */
    public static ItemStack getItemStack(Material material, String displayName, List<String> lore, boolean isEnchant, int customModelData) {
        ItemStack itemStack = new ItemStack(material, 1);
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null) {
            return itemStack;
        }
        meta.setDisplayName(BaseUtil.replaceChatColor(displayName));
        if (lore != null && !lore.isEmpty()) {
            meta.setLore(BaseUtil.replaceChatColor(lore, false));
        }
        if (isEnchant) {
            meta.addEnchant(Enchantment.DURABILITY, 1, true);
            hideEnchant(meta);
        }
        setCustomModelData(meta, customModelData);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /** 按名称匹配材质, 未知时为 def */
    public static Material getMaterial(String name, Material def) {
        if (name == null || name.isBlank()) {
            return def;
        }
        Material material = Material.matchMaterial(name);
        return material == null ? def : material;
    }

    /** 隐藏附魔 */
    public static void hideEnchant(ItemMeta itemMeta) {
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    }

    /** 设置模型数据, 0 表示不设置 */
    public static void setCustomModelData(ItemMeta itemMeta, int customModelData) {
        if (customModelData > 0) {
            itemMeta.setCustomModelData(customModelData);
        }
    }

    /** 两个物品是否相似 (数量不计) */
    public static boolean isSimilar(ItemStack a, ItemStack b) {
        return a != null && b != null && a.isSimilar(b);
    }

    /** 主手物品 */
    public static ItemStack getItemInMainHand(PlayerInventory inventory) {
        return inventory.getItemInMainHand();
    }
}
