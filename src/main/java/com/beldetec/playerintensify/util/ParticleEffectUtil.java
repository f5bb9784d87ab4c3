/*
 * Draws a ring of coloured dust around a player once per second while that player has an open
 * entry in PLAYER_PARTICLE_MAP, which IntensifyUtil.setParticle fills. particleEffect schedules
 * the repeating task, and circle draws one ring at the player's current position, coloured by the
 * ParticleEnum for the stored level.
 */
package com.beldetec.playerintensify.util;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.constants.ParticleEnum;
import com.beldetec.playerintensify.param.PlayerParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ParticleEffectUtil {

    /**
     * Each call starts a separate timer that runs at once and then every 20 ticks. It cancels
     * itself only when the player goes offline, while a dead player or a missing or closed entry
     * just skips that tick.
     */
    public static void particleEffect(Player player) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!player.isOnline()) {
                    this.cancel();
                    return;
                }
                if (player.isDead()) {
                    return;
                }
                if (IntensifyConstants.PLAYER_PARTICLE_MAP.get(player.getName()) == null) {
                    return;
                }
                // is open
                if (!IntensifyConstants.PLAYER_PARTICLE_MAP.get(player.getName()).getIsOpen()) {
                    return;
                }
                PlayerParticle playerParticle = IntensifyConstants.PLAYER_PARTICLE_MAP.get(player.getName());
                ParticleEnum particleEnum = ParticleEnum.getEnum(playerParticle.getLevel());
                circle(player, particleEnum);
            }
        }.runTaskTimer(PlayerIntensify.getInstance(), 0L, 20L);
    }

    private static void circle(Player p, ParticleEnum particleEnum) {
        double radian = 0;
        Particle.DustOptions dustOptions = new Particle.DustOptions(particleEnum.getColor(), 1);
        Location location = p.getLocation();
        // 25 points spaced 0.251 radians apart cover 6.275 radians, just short of a full turn, all
        // at the player's own height.
        for (int i = 0; i < 25; i++) {
            double x = IntensifyConstants.RADIUS * Math.sin(radian);
            double z = IntensifyConstants.RADIUS * Math.cos(radian);
            radian += 0.251;
            // A count of 0 spawns one particle per point, with dust size 1.
            p.getWorld().spawnParticle(Particle.REDSTONE, location.getX() + x,
                    location.getY(), location.getZ() + z, 0, 0, 1, 0, dustOptions);
        }
    }


}
