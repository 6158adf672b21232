/*
 * Builds one session's DAOs from the master's configs. Each config is cloned and given an identity
 * scope of the requested type, a DAO is built on it with this session, and that DAO is registered
 * under its entity class. The getters then return those same DAO instances for the session's whole
 * life. Entities loaded through one session share its cache but not another session's.
 */
package com.greendao.gen;

import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserLastPicture;
import com.lannelix.moeet.Bean.UserPicture;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each bound to this session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned config clones; their identity scopes hold the entities this session has
     * loaded.
     */
    private final DaoConfig awardDressConfig;
    private final DaoConfig userConfig;
    private final DaoConfig userLastPictureConfig;
    private final DaoConfig userPictureConfig;

    /**
     * Built once in the constructor and never replaced; every getter call returns the same
     * instance.
     */
    private final AwardDressDao awardDressDao;
    private final UserDao userDao;
    private final UserLastPictureDao userLastPictureDao;
    private final UserPictureDao userPictureDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so this session gets its own identity scope instead of sharing
        // one. If a DAO class is missing from daoConfigMap, get returns null and the clone call
        // fails.
        awardDressConfig = daoConfigMap.get(AwardDressDao.class).clone();
        awardDressConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        userLastPictureConfig = daoConfigMap.get(UserLastPictureDao.class).clone();
        userLastPictureConfig.initIdentityScope(type);

        userPictureConfig = daoConfigMap.get(UserPictureDao.class).clone();
        userPictureConfig.initIdentityScope(type);

        // DAOs are built after their configs and receive this session, which UserLastPictureDao
        // passes on to the entities it attaches.
        awardDressDao = new AwardDressDao(awardDressConfig, this);
        userDao = new UserDao(userConfig, this);
        userLastPictureDao = new UserLastPictureDao(userLastPictureConfig, this);
        userPictureDao = new UserPictureDao(userPictureConfig, this);

        // Maps each entity class to its DAO so the session's generic entity methods reach the
        // right table.
        registerDao(AwardDress.class, awardDressDao);
        registerDao(User.class, userDao);
        registerDao(UserLastPicture.class, userLastPictureDao);
        registerDao(UserPicture.class, userPictureDao);
    }

    /**
     * No lazy creation: the DAO already exists once the constructor returns.
     */
    public AwardDressDao getAwardDressDao() {
        return awardDressDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserLastPictureDao getUserLastPictureDao() {
        return userLastPictureDao;
    }

    public UserPictureDao getUserPictureDao() {
        return userPictureDao;
    }

}
