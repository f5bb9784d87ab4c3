/*
 * Lombok data holder for a player's particle setting; the no-argument constructor leaves isOpen
 * null and level at zero.
 */
package com.beldetec.playerintensify.entity;

import lombok.Data;

/**
 * 玩家特效 ：isOpen 是否开启    level 玩家等级
 */
@Data
public class PlayerParticle {

    /** 是否开启特效 */
    private Boolean isOpen;

    /** 玩家等级 */
    private int level;

    public PlayerParticle(Boolean isOpen, int level) {
        this.isOpen = isOpen;
        this.level = level;
    }

    public PlayerParticle() {
    }
}
