/*
 * A serializable greenDAO entity holding one saved picture state: a picture id, an owning user id,
 * 24 int selections, a picture path, a boolean flag and four string lists. It can be built from
 * every field, from every field except the lists, or by copying another instance with the next id.
 * clear() resets the selections while keeping identity and lists. The linked User is loaded lazily
 * through a DaoSession handed in by __setDaoSession, and delete, refresh and update go through
 * that session's UserLastPictureDao, so they throw DaoException until a session is attached.
 */
package com.lannelix.moeet.Bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.UserDao;
import com.greendao.gen.UserLastPictureDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Java serialization skips the transient daoSession, myDao and user__resolvedKey fields. A
 * deserialized instance is therefore detached: delete, refresh and update throw, and getUser
 * reloads if it has no session.
 */
public class UserLastPicture implements Serializable{
    /**
     * Instances serialized under one value of this constant fail to deserialize under another, so
     * keep it fixed while serialized data must stay readable.
     */
    static final long serialVersionUID = -15515456;
    /**
     * The copy constructor derives its id from this value plus one, so it must not be null when
     * copying.
     */
    private Long pictureId;

    /**
     * getUser uses this as the key to load the User. setUser overwrites it with the given user's
     * id.
     */
    private Long UserId;

    /**
     * These 24 selection fields start at 0 under the no-arg constructor and return to 0 in
     * clear().
     */
    private int meimao;
    private int yanjing;
    private int zui;
    private int saihong;
    private int toufa_qian;
    private int toufa_hou;
    private int toufa_qitaweizhi;
    private int shangyi;
    private int qunzi;
    private int kuzi;
    private int waitao;
    private int wazi;
    private int xiezi;
    private int jingbuzhuangshi;
    private int erhuan;
    private int bao;
    private int toubuzhuangshi;
    private int yanjingkuang;
    private int xiaozhuangshi;
    private int beibuzhuangshi;
    private int chongwu;
    private int qipao;
    private int wenzi;
    private int girls_rl;

    private String picturePath;

    private boolean isZiShi;

    /**
     * The four lists may be null. Only the full constructor and the setters assign them; the copy
     * constructor and the shorter constructor leave them null, and clear() does not touch them.
     */
    private List<String> tuodongzhuangshi;

    private List<String> tuodongwenzi;

    private List<String> tuodongqipao;

    private List<String> tuodongchongwu;

    /**
     * The four tuodong lists stay null.
     */
    public UserLastPicture(Long pictureId, Long userId, int meimao, int yanjing, int zui, int saihong, int toufa_qian, int toufa_hou, int toufa_qitaweizhi, int shangyi, int qunzi, int kuzi, int waitao, int wazi, int xiezi, int jingbuzhuangshi, int erhuan, int bao, int toubuzhuangshi, int yanjingkuang, int xiaozhuangshi, int beibuzhuangshi, int chongwu, int qipao, int wenzi, int girls_rl, String picturePath, String keyword, boolean isZiShi) {
        this.pictureId = pictureId;
        this.UserId = userId;
        this.meimao = meimao;
        this.yanjing = yanjing;
        this.zui = zui;
        this.saihong = saihong;
        this.toufa_qian = toufa_qian;
        this.toufa_hou = toufa_hou;
        this.toufa_qitaweizhi = toufa_qitaweizhi;
        this.shangyi = shangyi;
        this.qunzi = qunzi;
        this.kuzi = kuzi;
        this.waitao = waitao;
        this.wazi = wazi;
        this.xiezi = xiezi;
        this.jingbuzhuangshi = jingbuzhuangshi;
        this.erhuan = erhuan;
        this.bao = bao;
        this.toubuzhuangshi = toubuzhuangshi;
        this.yanjingkuang = yanjingkuang;
        this.xiaozhuangshi = xiaozhuangshi;
        this.beibuzhuangshi = beibuzhuangshi;
        this.chongwu = chongwu;
        this.qipao = qipao;
        this.wenzi = wenzi;
        this.girls_rl = girls_rl;
        this.picturePath = picturePath;
        this.isZiShi = isZiShi;
    }

    /**
     * Copies every scalar field from the source and gives the copy the source id plus one, so a
     * source with id 7 yields a copy with id 8. The lists, the cached user and the DAO session are
     * not copied, so the copy starts detached with null lists. A null source, or a source with a
     * null id, throws NullPointerException when the id is unboxed.
     */
    public UserLastPicture(UserLastPicture picture) {
        this.pictureId = picture.getPictureId()+1;
        this.UserId = picture.getUserId();
        this.meimao = picture.getMeimao();
        this.yanjing = picture.getYanjing();
        this.zui = picture.getZui();
        this.saihong = picture.getSaihong();
        this.toufa_qian = picture.getToufa_qian();
        this.toufa_hou = picture.getToufa_hou();
        this.toufa_qitaweizhi = picture.getToufa_qitaweizhi();
        this.shangyi = picture.getShangyi();
        this.qunzi = picture.getQunzi();
        this.kuzi = picture.getKuzi();
        this.waitao = picture.getWaitao();
        this.wazi = picture.getWazi();
        this.xiezi = picture.getXiezi();
        this.jingbuzhuangshi = picture.getJingbuzhuangshi();
        this.erhuan = picture.getErhuan();
        this.bao = picture.getBao();
        this.toubuzhuangshi = picture.getToubuzhuangshi();
        this.yanjingkuang = picture.getYanjingkuang();
        this.xiaozhuangshi = picture.getXiaozhuangshi();
        this.beibuzhuangshi = picture.getBeibuzhuangshi();
        this.chongwu = picture.getChongwu();
        this.qipao = picture.getQipao();
        this.wenzi = picture.getWenzi();
        this.girls_rl = picture.getGirls_rl();
        this.picturePath = picture.getPicturePath();
        this.isZiShi = picture.getIsZiShi();
    }

    /**
     * Stores the four list references as given, so later changes made through those lists are
     * visible through this entity.
     */
    public UserLastPicture(Long pictureId, Long userId, int meimao, int yanjing, int zui, int saihong, int toufa_qian, int toufa_hou, int toufa_qitaweizhi, int shangyi, int qunzi, int kuzi, int waitao, int wazi, int xiezi, int jingbuzhuangshi, int erhuan, int bao, int toubuzhuangshi, int yanjingkuang, int xiaozhuangshi, int beibuzhuangshi, int chongwu, int qipao, int wenzi, int girls_rl, String picturePath, List<String> tuodongzhuangshi, List<String> tuodongwenzi, List<String> tuodongqipao, List<String> tuodongchongwu, boolean isZiShi) {
        this.pictureId = pictureId;
        this.UserId = userId;
        this.meimao = meimao;
        this.yanjing = yanjing;
        this.zui = zui;
        this.saihong = saihong;
        this.toufa_qian = toufa_qian;
        this.toufa_hou = toufa_hou;
        this.toufa_qitaweizhi = toufa_qitaweizhi;
        this.shangyi = shangyi;
        this.qunzi = qunzi;
        this.kuzi = kuzi;
        this.waitao = waitao;
        this.wazi = wazi;
        this.xiezi = xiezi;
        this.jingbuzhuangshi = jingbuzhuangshi;
        this.erhuan = erhuan;
        this.bao = bao;
        this.toubuzhuangshi = toubuzhuangshi;
        this.yanjingkuang = yanjingkuang;
        this.xiaozhuangshi = xiaozhuangshi;
        this.beibuzhuangshi = beibuzhuangshi;
        this.chongwu = chongwu;
        this.qipao = qipao;
        this.wenzi = wenzi;
        this.girls_rl = girls_rl;
        this.picturePath = picturePath;
        this.tuodongzhuangshi = tuodongzhuangshi;
        this.tuodongwenzi = tuodongwenzi;
        this.tuodongqipao = tuodongqipao;
        this.tuodongchongwu = tuodongchongwu;
        this.isZiShi = isZiShi;
    }

    /**
     * Leaves every int at 0, isZiShi false and every reference null, including pictureId and
     * UserId.
     */
    public UserLastPicture() {
    }
    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public int getMeimao() {
        return meimao;
    }

    public int getYanjing() {
        return yanjing;
    }

    public int getZui() {
        return zui;
    }

    public int getSaihong() {
        return saihong;
    }

    public int getToufa_qian() {
        return toufa_qian;
    }

    public int getToufa_hou() {
        return toufa_hou;
    }

    public int getToufa_qitaweizhi() {
        return toufa_qitaweizhi;
    }

    public int getShangyi() {
        return shangyi;
    }

    public int getQunzi() {
        return qunzi;
    }

    public int getKuzi() {
        return kuzi;
    }

    public int getWaitao() {
        return waitao;
    }

    public int getWazi() {
        return wazi;
    }

    public int getXiezi() {
        return xiezi;
    }

    public int getJingbuzhuangshi() {
        return jingbuzhuangshi;
    }

    public int getErhuan() {
        return erhuan;
    }

    public int getBao() {
        return bao;
    }

    public int getToubuzhuangshi() {
        return toubuzhuangshi;
    }

    public int getYanjingkuang() {
        return yanjingkuang;
    }

    public int getXiaozhuangshi() {
        return xiaozhuangshi;
    }

    public int getBeibuzhuangshi() {
        return beibuzhuangshi;
    }

    public int getChongwu() {
        return chongwu;
    }

    public int getQipao() {
        return qipao;
    }

    public int getWenzi() {
        return wenzi;
    }

    public int getGirls_rl() {
        return girls_rl;
    }

    public void setMeimao(int meimao) {
        this.meimao = meimao;
    }

    public void setYanjing(int yanjing) {
        this.yanjing = yanjing;
    }

    public void setZui(int zui) {
        this.zui = zui;
    }

    public void setSaihong(int saihong) {
        this.saihong = saihong;
    }

    public void setToufa_qian(int toufa_qian) {
        this.toufa_qian = toufa_qian;
    }

    public void setToufa_hou(int toufa_hou) {
        this.toufa_hou = toufa_hou;
    }

    public void setToufa_qitaweizhi(int toufa_qitaweizhi) {
        this.toufa_qitaweizhi = toufa_qitaweizhi;
    }

    public void setShangyi(int shangyi) {
        this.shangyi = shangyi;
    }

    public void setQunzi(int qunzi) {
        this.qunzi = qunzi;
    }

    public void setKuzi(int kuzi) {
        this.kuzi = kuzi;
    }

    public void setWaitao(int waitao) {
        this.waitao = waitao;
    }

    public void setWazi(int wazi) {
        this.wazi = wazi;
    }

    public void setXiezi(int xiezi) {
        this.xiezi = xiezi;
    }

    public void setJingbuzhuangshi(int jingbuzhuangshi) {
        this.jingbuzhuangshi = jingbuzhuangshi;
    }

    public void setErhuan(int erhuan) {
        this.erhuan = erhuan;
    }

    public void setBao(int bao) {
        this.bao = bao;
    }

    public void setToubuzhuangshi(int toubuzhuangshi) {
        this.toubuzhuangshi = toubuzhuangshi;
    }

    public void setYanjingkuang(int yanjingkuang) {
        this.yanjingkuang = yanjingkuang;
    }

    public void setXiaozhuangshi(int xiaozhuangshi) {
        this.xiaozhuangshi = xiaozhuangshi;
    }

    public void setBeibuzhuangshi(int beibuzhuangshi) {
        this.beibuzhuangshi = beibuzhuangshi;
    }

    public void setChongwu(int chongwu) {
        this.chongwu = chongwu;
    }

    public void setQipao(int qipao) {
        this.qipao = qipao;
    }

    public void setWenzi(int wenzi) {
        this.wenzi = wenzi;
    }

    public void setGirls_rl(int girls_rl) {
        this.girls_rl = girls_rl;
    }

    /**
     * Resets only the 24 int selections and the picture path. pictureId, UserId, isZiShi, the four
     * lists and the cached user keep their values, so a cleared entity still updates the same row
     * for the same user.
     */
    public void clear(){
        meimao = 0;
        yanjing = 0;
        zui = 0;
        saihong = 0;
        toufa_qian = 0;
        toufa_hou = 0;
        toufa_qitaweizhi = 0;
        shangyi = 0;
        qunzi = 0;
        kuzi = 0;
        waitao = 0;
        wazi = 0;
        xiezi = 0;
        jingbuzhuangshi = 0;
        erhuan = 0;
        bao = 0;
        toubuzhuangshi = 0;
        yanjingkuang = 0;
        xiaozhuangshi = 0;
        beibuzhuangshi = 0;
        chongwu = 0;
        qipao = 0;
        wenzi = 0;
        girls_rl = 0;
        picturePath = null;
    }

    public Long getPictureId() {
        return pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    public Long getUserId() {
        return UserId;
    }

    public void setUserId(Long userId) {
        UserId = userId;
    }

    public boolean getIsZiShi() {
        return isZiShi;
    }

    public void setIsZiShi(boolean isZiShi) {
        this.isZiShi = isZiShi;
    }

    /**
     * Each list getter returns the stored reference itself, not a copy, and may return null.
     */
    public List<String> getTuodongzhuangshi() {
        return tuodongzhuangshi;
    }

    public void setTuodongzhuangshi(List<String> tuodongzhuangshi) {
        this.tuodongzhuangshi = tuodongzhuangshi;
    }

    public List<String> getTuodongwenzi() {
        return tuodongwenzi;
    }

    public void setTuodongwenzi(List<String> tuodongwenzi) {
        this.tuodongwenzi = tuodongwenzi;
    }

    public List<String> getTuodongqipao() {
        return tuodongqipao;
    }

    public void setTuodongqipao(List<String> tuodongqipao) {
        this.tuodongqipao = tuodongqipao;
    }

    public List<String> getTuodongchongwu() {
        return tuodongchongwu;
    }

    public void setTuodongchongwu(List<String> tuodongchongwu) {
        this.tuodongchongwu = tuodongchongwu;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        // Reloads only when no key has been resolved yet or when UserId has changed since the last
        // load. For example, if the user with id 5 is cached, calls return it without a query;
        // after setUserId(6), the next call loads user 6. A still-valid cached user is returned
        // even without a session, because the detached check runs only on reload.
        Long __key = this.UserId;
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // The load runs outside the lock; only the pair of assignments below is synchronized,
            // so user and its resolved key are always written together.
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUser(User user) {
        // Sets the cached user, copies its id into UserId and marks that id as resolved, so the
        // next getUser returns this object without a query. Passing null clears both the user and
        // UserId.
        synchronized (this) {
            this.user = user;
            UserId = user == null ? null : user.getId();
            user__resolvedKey = UserId;
        }
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserLastPictureDao myDao;

    /**
     * Caches the last loaded or assigned User. Unlike the session fields it is not transient, so
     * it is serialized along with the entity.
     */
    private User user;

    /**
     * Holds the UserId for which user was last loaded or set. Being transient, it is null after
     * deserialization, which forces the next getUser call to reload.
     */
    private transient Long user__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is derived from the session, so passing null also detaches the entity for
        // delete, refresh and update.
        myDao = daoSession != null ? daoSession.getUserLastPictureDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        // This fails when no session has been attached, for example after deserialization or with
        // the copy constructor.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        // Like delete, this needs an attached session. refresh overwrites this object's fields
        // with the row stored under its key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        // update writes every current field value to the row with this entity's key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
