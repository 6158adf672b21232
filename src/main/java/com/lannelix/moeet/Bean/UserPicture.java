/*
 * Holds one picture record: a set of string slots, a picture path, four string lists, a flag and
 * an int, keyed by pictureId and linked to a User through UserId. The transient DAO fields tie an
 * instance to a greenDAO session, and __setDaoSession must run before getUser, delete, refresh or
 * update, each of which throws DaoException otherwise. getUser loads the User by UserId on demand
 * and caches it until UserId changes, while setUser sets the object and the key together. clear
 * resets the content slots but keeps pictureId, UserId and isZiShi.
 */
package com.lannelix.moeet.Bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.UserPictureDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class UserPicture implements Serializable {
    /**
     * Pins the serialization version so Java does not derive one from the class shape; a stream
     * written under a different value fails to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = -15515456;
    private Long pictureId;
    /**
     * Foreign key to the linked User; getUser compares it against user__resolvedKey to decide
     * whether the cached user is still valid.
     */
    private Long UserId;
    private String meimao;
    private String yanjing;
    private String zui;
    private String saihong;
    private String toufa_qian;
    private String toufa_hou;
    private String toufa_qitaweizhi;
    private String shangyi;
    private String qunzi;
    private String kuzi;
    private String waitao;
    private String wazi;
    private String xiezi;
    private String jingbuzhuangshi;
    private String erhuan;
    private String bao;
    private String toubuzhuangshi;
    private String yanjingkuang;
    private String xiaozhuangshi;
    private String beibuzhuangshi;
    private String chongwu;
    private String qipao;
    private String wenzi;
    private String girls_rl;
    private String picturePath;
    private boolean isZiShi;
    //记录拖动的装饰
    private List<String> tuodongzhuangshi;
    /**
     * These lists stay null on a no-arg instance until set or until clear replaces them with empty
     * lists.
     */
    private List<String> tuodongwenzi;
    private List<String> tuodongqipao;
    private List<String> tuodongchongwu;

    private int sutixiaoren;
    /**
     * Cached result of getUser, trusted only while user__resolvedKey equals UserId.
     */
    private User user;
    /**
     * Transient, so Java serialization skips it, and a deserialized instance comes back detached
     * until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    private transient UserPictureDao myDao;
    /**
     * Key that the cached user was loaded for; null means nothing has been resolved yet, so the
     * first getUser always loads.
     */
    private transient Long user__resolvedKey;

    /**
     * Copies every content field from another picture; user, daoSession, myDao and
     * user__resolvedKey are not copied, so the new instance starts detached.
     */
    public UserPicture(UserPicture userPicture) {
        // Unboxes the source id, so a source with a null pictureId throws NullPointerException; a
        // source id of 4 gives this copy the id 5.
        this.pictureId=userPicture.getPictureId() + 1;
        this.UserId = userPicture.getUserId();
        this.meimao = userPicture.getMeimao();
        this.yanjing = userPicture.getYanjing();
        this.zui = userPicture.getZui();
        this.saihong = userPicture.getSaihong();
        this.toufa_qian = userPicture.getToufa_qian();
        this.toufa_hou = userPicture.getToufa_hou();
        this.toufa_qitaweizhi = userPicture.getToufa_qitaweizhi();
        this.shangyi = userPicture.getShangyi();
        this.qunzi = userPicture.getQunzi();
        this.kuzi = userPicture.getKuzi();
        this.waitao = userPicture.getWaitao();
        this.wazi = userPicture.getWazi();
        this.xiezi = userPicture.getXiezi();
        this.jingbuzhuangshi = userPicture.getJingbuzhuangshi();
        this.erhuan = userPicture.getErhuan();
        this.bao = userPicture.getBao();
        this.toubuzhuangshi = userPicture.getToubuzhuangshi();
        this.yanjingkuang = userPicture.getYanjingkuang();
        this.xiaozhuangshi = userPicture.getXiaozhuangshi();
        this.beibuzhuangshi = userPicture.getBeibuzhuangshi();
        this.chongwu = userPicture.getChongwu();
        this.qipao = userPicture.getQipao();
        this.wenzi = userPicture.getWenzi();
        this.girls_rl = userPicture.getGirls_rl();
        this.picturePath = userPicture.getPicturePath();
        this.isZiShi = userPicture.getIsZiShi();
        // The getters return the source's own list objects, so the copy shares these four lists
        // with the source, and adding to one shows up in the other.
        this.tuodongzhuangshi = userPicture.getTuodongzhuangshi();
        this.tuodongwenzi = userPicture.getTuodongwenzi();
        this.tuodongqipao = userPicture.getTuodongqipao();
        this.tuodongchongwu = userPicture.getTuodongchongwu();
        this.sutixiaoren = userPicture.getSutixiaoren();
    }

    /**
     * The parameter order differs from the field order: sutixiaoren comes before the four lists
     * and isZiShi comes last, so callers must match this signature rather than the field layout.
     */
    public UserPicture(Long pictureId, Long UserId, String meimao,
                       String yanjing, String zui, String saihong, String toufa_qian,
                       String toufa_hou, String toufa_qitaweizhi, String shangyi,
                       String qunzi, String kuzi, String waitao, String wazi, String xiezi,
                       String jingbuzhuangshi, String erhuan, String bao, String toubuzhuangshi,
                       String yanjingkuang, String xiaozhuangshi, String beibuzhuangshi,
                       String chongwu, String qipao, String wenzi, String girls_rl,
                       String picturePath, int sutixiaoren, List<String> tuodongzhuangshi,
                       List<String> tuodongwenzi, List<String> tuodongqipao,
                       List<String> tuodongchongwu, boolean isZiShi) {
        this.pictureId = pictureId;
        this.UserId = UserId;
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
        this.sutixiaoren = sutixiaoren;
        this.tuodongzhuangshi = tuodongzhuangshi;
        this.tuodongwenzi = tuodongwenzi;
        this.tuodongqipao = tuodongqipao;
        this.tuodongchongwu = tuodongchongwu;
        this.isZiShi = isZiShi;
    }

    /**
     * Leaves every reference field null, isZiShi false and sutixiaoren 0; callers needing non-null
     * slots can call clear afterwards.
     */
    public UserPicture() {
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getMeimao() {
        return meimao;
    }

    public String getYanjing() {
        return yanjing;
    }

    public String getZui() {
        return zui;
    }

    public String getSaihong() {
        return saihong;
    }

    public String getToufa_qian() {
        return toufa_qian;
    }

    public String getToufa_hou() {
        return toufa_hou;
    }

    public String getToufa_qitaweizhi() {
        return toufa_qitaweizhi;
    }

    public String getShangyi() {
        return shangyi;
    }

    public String getQunzi() {
        return qunzi;
    }

    public String getKuzi() {
        return kuzi;
    }

    public String getWaitao() {
        return waitao;
    }

    public String getWazi() {
        return wazi;
    }

    public String getXiezi() {
        return xiezi;
    }

    public String getJingbuzhuangshi() {
        return jingbuzhuangshi;
    }

    public String getErhuan() {
        return erhuan;
    }

    public String getBao() {
        return bao;
    }

    public String getToubuzhuangshi() {
        return toubuzhuangshi;
    }

    public String getYanjingkuang() {
        return yanjingkuang;
    }

    public String getXiaozhuangshi() {
        return xiaozhuangshi;
    }

    public String getBeibuzhuangshi() {
        return beibuzhuangshi;
    }

    public String getChongwu() {
        return chongwu;
    }

    public String getQipao() {
        return qipao;
    }

    public String getWenzi() {
        return wenzi;
    }

    public String getGirls_rl() {
        return girls_rl;
    }

    public void setMeimao(String meimao) {
        this.meimao = meimao;
    }

    public void setYanjing(String yanjing) {
        this.yanjing = yanjing;
    }

    public void setZui(String zui) {
        this.zui = zui;
    }

    public void setSaihong(String saihong) {
        this.saihong = saihong;
    }

    public void setToufa_qian(String toufa_qian) {
        this.toufa_qian = toufa_qian;
    }

    public void setToufa_hou(String toufa_hou) {
        this.toufa_hou = toufa_hou;
    }

    public void setToufa_qitaweizhi(String toufa_qitaweizhi) {
        this.toufa_qitaweizhi = toufa_qitaweizhi;
    }

    public void setShangyi(String shangyi) {
        this.shangyi = shangyi;
    }

    public void setQunzi(String qunzi) {
        this.qunzi = qunzi;
    }

    public void setKuzi(String kuzi) {
        this.kuzi = kuzi;
    }

    public void setWaitao(String waitao) {
        this.waitao = waitao;
    }

    public void setWazi(String wazi) {
        this.wazi = wazi;
    }

    public void setXiezi(String xiezi) {
        this.xiezi = xiezi;
    }

    public void setJingbuzhuangshi(String jingbuzhuangshi) {
        this.jingbuzhuangshi = jingbuzhuangshi;
    }

    public void setErhuan(String erhuan) {
        this.erhuan = erhuan;
    }

    public void setBao(String bao) {
        this.bao = bao;
    }

    public void setToubuzhuangshi(String toubuzhuangshi) {
        this.toubuzhuangshi = toubuzhuangshi;
    }

    public void setYanjingkuang(String yanjingkuang) {
        this.yanjingkuang = yanjingkuang;
    }

    public void setXiaozhuangshi(String xiaozhuangshi) {
        this.xiaozhuangshi = xiaozhuangshi;
    }

    public void setBeibuzhuangshi(String beibuzhuangshi) {
        this.beibuzhuangshi = beibuzhuangshi;
    }

    public void setChongwu(String chongwu) {
        this.chongwu = chongwu;
    }

    public void setQipao(String qipao) {
        this.qipao = qipao;
    }

    public void setWenzi(String wenzi) {
        this.wenzi = wenzi;
    }

    public void setGirls_rl(String girls_rl) {
        this.girls_rl = girls_rl;
    }

    /**
     * Resets the content to empty strings rather than null, so each string getter returns a
     * non-null value afterwards, except getPicturePath.
     */
    public void clear() {
        this.meimao = "";
        this.yanjing = "";
        this.zui = "";
        this.saihong = "";
        this.toufa_qian = "";
        this.toufa_hou = "";
        this.toufa_qitaweizhi = "";
        this.shangyi = "";
        this.qunzi = "";
        this.kuzi = "";
        this.waitao = "";
        this.wazi = "";
        this.xiezi = "";
        this.jingbuzhuangshi = "";
        this.erhuan = "";
        this.bao = "";
        this.toubuzhuangshi = "";
        this.yanjingkuang = "";
        this.xiaozhuangshi = "";
        this.beibuzhuangshi = "";
        this.chongwu = "";
        this.qipao = "";
        this.wenzi = "";
        this.girls_rl = "";
        // Unlike the string slots, the path goes back to null, so callers must still null-check it
        // after a clear.
        this.picturePath = null;
        // Assigns fresh lists instead of emptying the old ones, so a copy made with the copy
        // constructor that shares the old lists keeps its entries.
        this.tuodongzhuangshi = new ArrayList<>();
        this.tuodongwenzi = new ArrayList<>();
        this.tuodongqipao = new ArrayList<>();
        this.tuodongchongwu = new ArrayList<>();
        this.sutixiaoren = 0;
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

    /**
     * Changes only the key and not the cached user; the next getUser sees the mismatch with
     * user__resolvedKey and reloads.
     */
    public void setUserId(Long userId) {
        UserId = userId;
    }

    public boolean getIsZiShi() {
        return isZiShi;
    }

    public void setIsZiShi(boolean isZiShi) {
        this.isZiShi = isZiShi;
    }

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

    /**
     * To-one relationship, resolved on first access.
     */
    public User getUser() {
        Long __key = this.UserId;
        // Reloads when nothing is cached yet or when UserId has changed: if key 5 was resolved and
        // UserId is now 7, then 5 is not 7 and the user is loaded again.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock, so two threads may both load; the last one to enter the
            // synchronized block wins.
            User userNew = daoSession.getUserDao().load(__key);
            // Sets the user and its key under one lock so that no reader sees a user paired with a
            // stale key.
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            // Takes the key from the given user and marks it as resolved, so a following getUser
            // returns this object without a database load; a null user clears both the key and the
            // cache.
            UserId = user == null ? null : user.getId();
            user__resolvedKey = UserId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a fresh or deserialized instance throws here
        // until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Attaching also fetches the picture DAO that delete, refresh and update use; passing null
     * detaches the instance, and those calls and getUser then throw again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserPictureDao() : null;
    }

    public int getSutixiaoren() {
        return sutixiaoren;
    }

    public void setSutixiaoren(int sutixiaoren) {
        this.sutixiaoren = sutixiaoren;
    }
}
