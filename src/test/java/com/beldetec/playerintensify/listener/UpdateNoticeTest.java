/*
 * Runs a local HTTP server as a fake release feed and points the plug-in at it through the
 * playerintensify.versionUrl system property. The tests then check who is told about a new version
 * when they join. Every request gets a JSON tag_name built from the mutable tag field, so a test
 * can change the advertised version between joins.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.PluginTestBase;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UpdateNoticeTest extends PluginTestBase {

    private HttpServer http;
    private String tag = "2.1.0";

    @BeforeEach
    void serve() throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back below.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // The body is built per request, so a later change to tag is served.
            byte[] body = ("{\"tag_name\":\"" + tag + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("playerintensify.versionUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/releases/latest");
    }

    @AfterEach
    void stop() {
        http.stop(0);
    }

    // 进服前已是 op
    private Player join(String name, boolean op) {
        Player player = new Player(server, name, new Location(server.getWorld("world"), 0.5, 64, 0.5));
        player.setOp(op);
        server.join(player);
        // One tick lets anything the join handler scheduled run before the messages are read.
        server.tick();
        return player;
    }

    @Test
    void opIsToldOfNewRelease() {
        // The installed version shows as 2.0.0, and the served tag 2.1.0 counts as newer.
        assertEquals(List.of("§aPlayerIntensify 有新版本: §e2.1.0 §a当前版本: §e2.0.0"), join("Admin", true).getMessages());
    }

    @Test
    void nonOpOrSameVersionGetsNoNotice() {
        assertEquals(List.of(), join("Steve", false).getMessages());
        // A tag equal to the installed version gives no notice, even to an op.
        tag = "2.0.0";
        assertEquals(List.of(), join("Admin", true).getMessages());
    }
}
