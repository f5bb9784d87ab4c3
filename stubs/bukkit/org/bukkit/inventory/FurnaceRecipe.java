// Stand-in for the Bukkit API (org.bukkit.inventory.FurnaceRecipe): one class (Bukkit has a CookingRecipe parent).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class FurnaceRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private ItemStack input;
    /**
     * experience is stored but not exposed; Bukkit's getExperience returns it.
     */
    private final float experience;
    private final int cookingTime;

    public FurnaceRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        this.key = key;
        this.result = result.clone();
        this.input = new ItemStack(source);
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public FurnaceRecipe setInput(Material input) {
        this.input = new ItemStack(input);
        return this;
    }

    public ItemStack getInput() { return input.clone(); }
    @Override public ItemStack getResult() { return result.clone(); }
    public NamespacedKey getKey() { return key; }
    public int getCookingTime() { return cookingTime; }
}
