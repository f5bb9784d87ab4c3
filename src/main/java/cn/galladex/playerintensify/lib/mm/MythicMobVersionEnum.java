/*
 * Three constants naming MythicMob version groups; the enum carries no data or logic.
 */
package cn.galladex.playerintensify.lib.mm;

/**
 * MythicMob版本枚举类型
 */
public enum MythicMobVersionEnum {
    LOW,
    MIDDLE,
    HIDE
}
