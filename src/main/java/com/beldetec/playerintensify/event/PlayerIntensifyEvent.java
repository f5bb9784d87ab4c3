/*
 * Bukkit event that carries one IntensifyResult to listeners; Lombok @Getter exposes the result.
 */
package com.beldetec.playerintensify.event;

import com.beldetec.playerintensify.param.IntensifyResult;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 道具强化事件
 */
@Getter
public class PlayerIntensifyEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * 强化结果
     */
    private final IntensifyResult intensifyResult;

    public PlayerIntensifyEvent(IntensifyResult intensifyResult) {
        this.intensifyResult = intensifyResult;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit looks up this static method when registering listeners for the event, so it must
     * return the same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
