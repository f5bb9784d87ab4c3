/*
 * Starts both repeating jobs, chunk-set clearing and ranking hologram refresh, in one call.
 */
package com.beldetec.playerintensify.task;

/**
 * 定时任务类
 *
 */
public class TaskManage {

    public static void enableTask() {
        // 定时清理区块
        ClearLocationTask.task();
        // 刷新全息
        RefreshHdTask.task();
    }
}
