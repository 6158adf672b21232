/*
 * Static helper over the greenDAO session for users, their pictures and award dresses. The DAOs
 * are fetched in static initializers from WFApplication, so the class can only be used after the
 * application's onCreate has built the session. The list methods return rows in reverse of the
 * order the query gives them. deletePicture's index counts in that same reversed order, matching
 * getUserPictures.
 */
package com.lannelix.moeet.converter;

import com.greendao.gen.AwardDressDao;
import com.greendao.gen.UserDao;
import com.greendao.gen.UserLastPictureDao;
import com.greendao.gen.UserPictureDao;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.application.WFApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.LazyList;

/**
 * 管理用户信息的本地存储
 */
public class UserDataStore {
    /**
     * Evaluated once, on the class's first use.
     */
    private static UserDao userDao = WFApplication.getInstance().getDaoSession().getUserDao();
    private static UserPictureDao pictureDao = WFApplication.getInstance().getDaoSession().getUserPictureDao();
    private static AwardDressDao awardDressDao = WFApplication.getInstance().getDaoSession().getAwardDressDao();
    private static UserLastPictureDao lastPictureDao = WFApplication.getInstance().getDaoSession().getUserLastPictureDao();

    /**
     * 保存图片数据
     */
    public static long saveUserPicture(User user, UserPicture picture) {
        picture.setUserId(user.getId());
        picture.setUser(user);
        // Returns the row id; a row with the same key is overwritten.
        return pictureDao.insertOrReplace(picture);
    }

    /**
     * 保存用户
     */
    public static long saveUser(User user) {
        return userDao.insertOrReplace(user);
    }

    /**
     * 获得保存的所有照片，按倒序排列
     */
    public static List<UserPicture> getUserPictures(User user) {
        List<UserPicture> pictures = pictureDao.queryBuilder().list();
        List<UserPicture> result = new ArrayList<>();
        if (pictures.size() > 0) {
            for (int i = pictures.size() - 1;i > -1;i--) {
                // refresh reloads each entity from the database, replacing any stale fields on the
                // cached instance.
                pictureDao.refresh(pictures.get(i));
                result.add(pictures.get(i));
            }
        }
        return result;
    }

    /**
     * 保存获得的时装，已存在时返回 -1
     */
    public static long saveAwardDress(AwardDress dress) {

        // listLazy loads entities on access through an open cursor, which is why the list is
        // closed on both return paths.
        LazyList<AwardDress> dresses = awardDressDao.queryBuilder().listLazy();

        if (dresses.size() > 0) {
            for (int i = dresses.size() - 1;i > -1;i--) {
                // Duplicates are judged only by getDress equality. Saving a dress whose getDress
                // matches a stored one returns -1 and inserts nothing.
                if (dresses.get(i).getDress().equals(dress.getDress())) {
                    dresses.close();
                    return -1;
                }
            }
        }
        dresses.close();
        return awardDressDao.insertOrReplace(dress);
    }

    /**
     * 获得指定类型的时装列表
     * @param type 时装类型
     */
    public static List<AwardDress> getAwardDressesByType(String type) {
        // A null or empty type returns null rather than an empty list, so callers must check for
        // it.
        if (type == null || type.equals("")) {
            return null;
        }
        LazyList<AwardDress> dresses = awardDressDao.queryBuilder().listLazy();
        List<AwardDress> result = new ArrayList<>();
        if (dresses.size() > 0) {
            for (int i = dresses.size() - 1;i > -1;i--) {
                if (type.equals(dresses.get(i).getType())) {
                    result.add(dresses.get(i));
                }
            }
        }
        dresses.close();
        return result;
    }

    /**
     * 获得所有保存的时装
     */
    public static List<AwardDress> getAllAwardDresses() {
        LazyList<AwardDress> dresses = awardDressDao.queryBuilder().listLazy();
        List<AwardDress> result = new ArrayList<>();
        if (dresses.size() > 0) {
            for (int i = dresses.size() - 1;i > -1;i--) {
                result.add(dresses.get(i));
            }
        }
        dresses.close();
        return result;
    }

    /**
     * 获得所有的用户
     */
    public static List<User> getAllUsers() {
        // Returns the LazyList itself, so the caller owns it and is responsible for closing it.
        return userDao.queryBuilder().listLazy();
    }

    /**
     * 删除本地图片
     * @param index 删除的图片在列表中的位置
     */
    public static void deletePicture(int index) {
        LazyList<UserPicture> pictures = pictureDao.queryBuilder().listLazy();
        List<UserPicture> result = new ArrayList<>();
        if (pictures.size() > 0) {
            for (int i = pictures.size() - 1;i > -1;i--) {
                result.add(pictures.get(i));
            }
            // The index counts from the last row the query returns. With five pictures, index 0
            // deletes the fifth. An index outside 0..size-1 throws.
            UserPicture deletePicture = result.get(index);
            pictureDao.delete(deletePicture);
        }
        pictures.close();
    }

    public static void deleteAllPictures () {
        // Removes every picture row, whatever user it belongs to.
        pictureDao.deleteAll();
    }

}
