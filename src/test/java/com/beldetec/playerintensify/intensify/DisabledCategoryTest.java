/*
 * Turns the sword category off before the plugin loads. It copies the bundled config.yml with its
 * first 'sword: true' changed to false. Then a sword is refused with -1, while a diamond axe is
 * still handled and returns 0.
 */
package com.beldetec.playerintensify.intensify;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldetec.playerintensify.PluginTestBase;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DisabledCategoryTest extends PluginTestBase {

    @Override
    protected void beforeLoad(File dataFolder) throws IOException {
        // enable.sword: false
        dataFolder.mkdirs();
        String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), "UTF-8");
        // replaceFirst changes only the first match, so the bundled file must have its
        // enable.sword entry as the first 'sword: true'.
        Files.writeString(new File(dataFolder, "config.yml").toPath(), config.replaceFirst("sword: true", "sword: false"));
    }

    @Test
    void disabledCategoryIsNotIntensified() {
        Player player = join("Steve", Material.AIR);
        // -1 is the code a DIRT block gets in IntensifyStrategyTest, so a disabled category is
        // treated as not intensifiable.
        assertEquals(-1, IntensifyStrategy.getInstance().intensify(player, sword(0), false).getResult());
        assertEquals(0, IntensifyStrategy.getInstance().intensify(player, new ItemStack(Material.DIAMOND_AXE), false).getResult());
    }
}
