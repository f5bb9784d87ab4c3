/*
 * Two join handlers. One resets the player's particle entry, keyed by name, then applies the
 * main-hand item's effect and calls ParticleEffectUtil.particleEffect. The other runs a version
 * check for the player only when the config enables it.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.HandyHttpUtil;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.param.PlayerParticle;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;
import com.beldetec.playerintensify.util.ParticleEffectUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * 玩家进入事件
 *
 */
@HandyListener
public class PlayerJoinEventListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        final String name = event.getPlayer().getName();
        // The entry is reset to off and level 0 before setParticle, so the state left from the
        // last session is not reused.
        IntensifyConstants.PLAYER_PARTICLE_MAP.put(name, new PlayerParticle(false, 0));
        // 设置特效
        IntensifyUtil.setParticle(event.getPlayer(), event.getPlayer().getInventory().getItemInMainHand());
        // 特效药
        ParticleEffectUtil.particleEffect(event.getPlayer());
    }

    @EventHandler
    public void onOpPlayerJoin(PlayerJoinEvent event) {
        // getBoolean returns false for a missing key, so the check is skipped unless
        // isCheckUpdateToOpMsg is set to true.
        if (!ConfigUtil.CONFIG.getBoolean("isCheckUpdateToOpMsg")) {
            return;
        }
        HandyHttpUtil.checkVersion(event.getPlayer(), "https://updates.example/repos/plugin-author/PlayerIntensifyVersions/releases/latest");
    }

}
