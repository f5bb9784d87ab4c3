// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import cn.galladex.playerintensify.lib.constants.BaseConstants;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 版本检查 */
public class HandyHttpUtil {
    private static final Pattern TAG_NAME = Pattern.compile("\"tag_name\"\\s*:\\s*\"([^\"]*)\"");

    /** 异步读取最新发布的 tag_name, 与当前版本不同时告诉 op 玩家; 地址可用系统属性 playerintensify.versionUrl 覆盖 */
    public static void checkVersion(Player player, String url) {
        if (!player.isOp()) {
            return;
        }
        new BukkitRunnable() {
            @Override
            public void run() {
                String address = System.getProperty("playerintensify.versionUrl", url);
                try {
                    HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
                    HttpRequest request = HttpRequest.newBuilder(URI.create(address)).timeout(Duration.ofSeconds(5)).GET().build();
                    String body = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
                    Matcher m = TAG_NAME.matcher(body);
                    String tag = m.find() ? m.group(1) : "";
                    String version = BaseConstants.PLUGIN.getDescription().getVersion();
                    if (!tag.isBlank() && !tag.equals(version)) {
                        player.sendMessage("§a" + BaseConstants.PLUGIN.getName() + " 有新版本: §e" + tag + " §a当前版本: §e" + version);
                    }
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    BaseConstants.PLUGIN.getLogger().log(Level.FINE, "version check failed: " + address, e);
                }
            }
        }.runTaskAsynchronously(BaseConstants.PLUGIN);
    }
}
