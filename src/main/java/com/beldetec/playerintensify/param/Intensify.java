/*
 * Lombok-generated accessors and constructors for a vanish flag, a level-drop flag and the
 * levelOff list. The all-args constructor takes them in that order.
 */
package com.beldetec.playerintensify.param;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Intensify {

    /**
     * 是否开启消失
     */
    private Boolean isVanish;

    /**
     * 是否开启降级
     */
    private Boolean isLevel;

    /**
     * 降级配置
     */
    private List<Integer> levelOff;

}
