/*
 * Gives one unit of work on the local database. It takes the per-DAO configurations that DaoMaster
 * registered, copies them, gives each copy the requested identity scope, and builds one DAO per
 * table. It then maps each entity class to its DAO, so generic session calls on an entity reach
 * the right table.
 */
package com.taldetor.yjk.model.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.taldetor.yjk.model.MapDefBtnBean;
import com.taldetor.yjk.model.PushMessageModel;

import java.util.Map;

/**
 * One session on the local database, with a DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final MapDefBtnBeanDao mapDefBtnBeanDao;
    private final PushMessageModelDao pushMessageModelDao;

    /**
     * The map must hold configurations for both DAO classes, which holds for the map DaoMaster
     * builds in its constructor.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own configuration, so the identity scope set next belongs
        // to this session and is not shared with other sessions.
        DaoConfig mapDefBtnBeanDaoConfig = daoConfigMap.get(MapDefBtnBeanDao.class).clone();
        // With IdentityScopeType.None no entity cache is kept; with Session, loaded entities are
        // cached per session.
        mapDefBtnBeanDaoConfig.initIdentityScope(type);
        DaoConfig pushMessageModelDaoConfig = daoConfigMap.get(PushMessageModelDao.class).clone();
        pushMessageModelDaoConfig.initIdentityScope(type);

        mapDefBtnBeanDao = new MapDefBtnBeanDao(mapDefBtnBeanDaoConfig, this);
        pushMessageModelDao = new PushMessageModelDao(pushMessageModelDaoConfig, this);
        // Maps each entity class to its DAO, so methods such as insert(entity) on the session can
        // find the matching table.
        registerDao(MapDefBtnBean.class, mapDefBtnBeanDao);
        registerDao(PushMessageModel.class, pushMessageModelDao);
    }

    public MapDefBtnBeanDao getMapDefBtnBeanDao() {
        return mapDefBtnBeanDao;
    }

    public PushMessageModelDao getPushMessageModelDao() {
        return pushMessageModelDao;
    }
}
