/*
 * Per-player particle state. The listeners store (false, 0) to reset it.
 */
package com.beldetec.playerintensify.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PlayerParticle {
    /**
     * 是否开启
     */
    private Boolean isOpen;
    /**
     * 当前开启等级
     */
    private int level;
}
