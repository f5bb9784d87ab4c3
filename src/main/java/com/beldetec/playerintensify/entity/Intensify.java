/*
 * Plain data holder for enhancement settings, with two Boolean flags and a list of integers;
 * Lombok's @Data generates the accessors, and the no-argument constructor leaves every field null.
 */
package com.beldetec.playerintensify.entity;

import lombok.Data;

import java.util.List;

/**
 * 强化配置
 */
@Data
public class Intensify {

    private Boolean isVanish;

    private Boolean isLevel;

    private List<Integer> levelOff;

    public Intensify(Boolean isVanish, Boolean isLevel, List<Integer> levelOff) {
        this.isVanish = isVanish;
        this.isLevel = isLevel;
        this.levelOff = levelOff;
    }

    public Intensify() {

    }
}
