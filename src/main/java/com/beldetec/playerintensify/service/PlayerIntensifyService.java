/*
 * Reads and writes the player enhancement statistics table through the Db query builder. It is a
 * single shared instance. Lookups go by player uuid, updates go by row id, and the ranking sorts
 * rows by total attempts.
 */
package com.beldetec.playerintensify.service;

import cn.galladex.playerintensify.lib.db.Db;

import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;

import java.util.List;

/**
 * 玩家强化统计
 */
public class PlayerIntensifyService {

    /**
     * The private constructor and the eagerly built INSTANCE make getInstance the only way in.
     */
    private PlayerIntensifyService() {

    }

    private static final PlayerIntensifyService INSTANCE = new PlayerIntensifyService();

    public static PlayerIntensifyService getInstance() {
        return INSTANCE;
    }

    /**
     * 添加玩家强化统计
     *
     * @param entity 玩家强化统计实体类
     * @return Boolean
     */
    public Boolean add(PlayerIntensifyEntity entity) {
        // Returns true when the insert reports at least one affected row.
        return Db.use(PlayerIntensifyEntity.class)
                .execution()
                .insert(entity) > 0;
    }

    /**
     * 根据玩家uuid查询
     *
     * @param playerUuid 玩家uuid
     * @return PlayerIntensifyEntity
     */
    public PlayerIntensifyEntity findByPlayerUuid(String playerUuid) {
        // Conditions are added to this builder first, and execution() then runs them. Here the
        // lookup is an equality match on playerUuid, and selectOne returns a single row.
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        use.where()
                .eq(PlayerIntensifyEntity::getPlayerUuid, playerUuid);
        return use.execution().selectOne();
    }

    /**
     * 查询排行
     *
     * @return List<PlayerIntensifyEntity>
     */
    public List<PlayerIntensifyEntity> findRanking() {
        // Rows are ordered by sum, highest first, and limited with limit(1, 10).
        // page().getRecords() returns the resulting list used for the ranking display.
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        use.where()
                .orderByDesc(PlayerIntensifyEntity::getSum)
                .limit(1, 10);
        return use.execution().page().getRecords();
    }

    /**
     * 修改玩家强化统计
     *
     * @param entity 玩家强化统计实体类
     */
    public void update(PlayerIntensifyEntity entity) {
        // Each column is set only when its value is non-null, so null fields keep what is stored.
        // The player name is not among the written columns.
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        use.update()
                .set(entity.getSum() != null, PlayerIntensifyEntity::getSum, entity.getSum())
                .set(entity.getSucceedNum() != null, PlayerIntensifyEntity::getSucceedNum, entity.getSucceedNum())
                .set(entity.getTenNum() != null, PlayerIntensifyEntity::getTenNum, entity.getTenNum())
                .set(entity.getFailureNum() != null, PlayerIntensifyEntity::getFailureNum, entity.getFailureNum())
                .set(entity.getLevelOffNum() != null, PlayerIntensifyEntity::getLevelOffNum, entity.getLevelOffNum())
                .set(entity.getVanishNum() != null, PlayerIntensifyEntity::getVanishNum, entity.getVanishNum())
                .set(entity.getMaxLevel() != null, PlayerIntensifyEntity::getMaxLevel, entity.getMaxLevel())
                .set(entity.getMaxLevelName() != null, PlayerIntensifyEntity::getMaxLevelName, entity.getMaxLevelName())
                .set(entity.getMaterialName() != null, PlayerIntensifyEntity::getMaterialName, entity.getMaterialName());
        // The entity must carry its id, as one from findByPlayerUuid does, because the row is
        // chosen by updateById.
        use.execution().updateById(entity.getId());
    }

    /**
     * 查询所有
     *
     * @return List<PlayerIntensifyEntity>
     */
    public List<PlayerIntensifyEntity> findAll() {
        // Loads every row with no filter or ordering.
        return Db.use(PlayerIntensifyEntity.class)
                .execution()
                .list();
    }
}
