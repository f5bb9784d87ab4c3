/*
 * Singleton access layer over the Db query builder for player intensify rows. It inserts rows,
 * looks one up by player UUID, reads a ranking ordered by sum, and updates a row by id. Every
 * method starts a fresh Db.use builder, adds its conditions and only then calls execution().
 * Because conditions are set on the builder before execution(), the calls must keep that order.
 */
package com.beldetec.playerintensify.service;

import cn.galladex.playerintensify.lib.db.Db;

import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;

import java.util.List;

/**
 * 玩家强化等级
 *
 */
public class PlayerIntensifyService {

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private PlayerIntensifyService() {

    }

    private static final PlayerIntensifyService INSTANCE = new PlayerIntensifyService();

    public static PlayerIntensifyService getInstance() {
        return INSTANCE;
    }

    /**
     * 新增强化信息
     *
     * @param playerIntensifyEntity 信息
     * @return 是否成功
     */
    public Boolean add(PlayerIntensifyEntity playerIntensifyEntity) {
        // Success means the insert reported more than zero affected rows.
        return Db.use(PlayerIntensifyEntity.class).execution().insert(playerIntensifyEntity) > 0;
    }

    /**
     * 查询强化信息
     *
     * @param playerUuid 玩家uuid
     * @return 数据库对象
     */
    public PlayerIntensifyEntity findByPlayerUuid(String playerUuid) {
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        // The eq condition must be added to this builder before execution(), or selectOne runs
        // unfiltered.
        use.where().eq(PlayerIntensifyEntity::getPlayerUuid, playerUuid);
        return use.execution().selectOne();
    }

    /**
     * 排行榜
     *
     * @return 数据库对象
     */
    public List<PlayerIntensifyEntity> findRanking() {
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        // The highest sum comes first. page() applies limit(1, 10), and getRecords() returns only
        // the rows of that page.
        use.where().orderByDesc(PlayerIntensifyEntity::getSum).limit(1, 10);
        return use.execution().page().getRecords();
    }

    /**
     * 修改
     *
     * @param playerIntensifyEntity 信息
     */
    public void update(PlayerIntensifyEntity playerIntensifyEntity) {
        Db<PlayerIntensifyEntity> use = Db.use(PlayerIntensifyEntity.class);
        // Each set is applied only when its field is non-null, so null fields leave stored columns
        // as they are. For example, an entity carrying only sum and maxLevel updates just those
        // two columns.
        use.update()
                .set(playerIntensifyEntity.getSum() != null, PlayerIntensifyEntity::getSum, playerIntensifyEntity.getSum())
                .set(playerIntensifyEntity.getSucceedNum() != null, PlayerIntensifyEntity::getSucceedNum, playerIntensifyEntity.getSucceedNum())
                .set(playerIntensifyEntity.getTenNum() != null, PlayerIntensifyEntity::getTenNum, playerIntensifyEntity.getTenNum())
                .set(playerIntensifyEntity.getFailureNum() != null, PlayerIntensifyEntity::getFailureNum, playerIntensifyEntity.getFailureNum())
                .set(playerIntensifyEntity.getLevelOffNum() != null, PlayerIntensifyEntity::getLevelOffNum, playerIntensifyEntity.getLevelOffNum())
                .set(playerIntensifyEntity.getVanishNum() != null, PlayerIntensifyEntity::getVanishNum, playerIntensifyEntity.getVanishNum())
                .set(playerIntensifyEntity.getMaxLevel() != null, PlayerIntensifyEntity::getMaxLevel, playerIntensifyEntity.getMaxLevel())
                .set(playerIntensifyEntity.getMaxLevelName() != null, PlayerIntensifyEntity::getMaxLevelName, playerIntensifyEntity.getMaxLevelName())
                .set(playerIntensifyEntity.getMaterialName() != null, PlayerIntensifyEntity::getMaterialName, playerIntensifyEntity.getMaterialName());
        // The row is chosen by getId(), so the entity must carry the id of an existing row.
        use.execution().updateById(playerIntensifyEntity.getId());
    }

}
