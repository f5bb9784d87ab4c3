/*
 * Runs the plugin end to end in a throwaway data folder. HolographicDisplays loads first, then
 * this plugin from the classpath plugin.yml. One joined player holding a diamond sword issues the
 * up subcommand five times, with twenty ticks advanced after each. It then prints every message
 * the player received and the sword's display name, which carries the level suffix written on
 * success.
 */
package example;

import com.gmail.filoghost.holographicdisplays.HolographicDisplays;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 示例：在新的数据目录里起一个替身服务器，装上 HolographicDisplays，按 plugin.yml 加载插件，
 * 玩家手持钻石剑进服并执行几次 /playerIntensify up
 */
public class UpExample {

    public static void main(String[] args) throws Exception {
        File folder = Files.createTempDirectory("playerintensify-example").toFile();
        Server server = new Server(new File(folder, "plugins"));
        // Loaded before this plugin so that its onEnable sees HolographicDisplays as enabled.
        server.loadPlugin(new StringReader(HolographicDisplays.PLUGIN_YML));
        try (Reader reader = new InputStreamReader(UpExample.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)) {
            server.loadPlugin(reader);
        }
        Player player = server.join("Steve");
        player.addPermission("playerIntensify.up");
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        for (int i = 0; i < 5; i++) {
            server.dispatchCommand(player, "playerIntensify up");
            server.tick(20);
        }
        System.out.println("玩家收到的消息:");
        player.getMessages().forEach(message -> System.out.println("  " + message));
        System.out.println("剑的名称: " + player.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
    }
}
