/*
 * Checks under Robolectric that starting the app opens the local database and that looks and
 * awards survive a round trip through UserDataStore. It also checks that DressUpCatalog builds its
 * groups in one fixed category order. The look helper fills every stored list field, so the
 * read-back test proves they all come back from storage.
 */
package com.lannelix.moeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.converter.UserFactory;
import com.lannelix.moeet.dressup.DressUpCatalog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, its local store of looks and awards, and the dress-up catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void appStartOpensTheDatabaseAndServesTheDaos() {
        // Robolectric builds the application named in the manifest. The singleton must be that
        // same object, and Utils.getApp() must return it too.
        WFApplication app = WFApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, Utils.getApp());
        // The file under the app's database path appears once the database is opened, so its
        // presence shows that start-up opened it.
        assertTrue(app.getDatabasePath("Users.db").exists());
        assertNotNull(app.getDaoSession().getUserDao());
        assertNotNull(app.getDaoSession().getUserPictureDao());
        assertNotNull(app.getDaoSession().getAwardDressDao());
        assertNotNull(app.getDaoSession().getUserLastPictureDao());
        assertNotNull(MediaFileManager.getInstance().getLocalPublishDirPath());
    }

    /**
     * Builds a look with every list field set. Each drag entry is a name followed by two numbers,
     * the same name,left,top form the dress-up screen restores stickers from.
     */
    private static UserPicture look(String meimao, String path) {
        UserPicture picture = new UserPicture();
        picture.setMeimao(meimao);
        picture.setPicturePath(path);
        picture.setSutixiaoren(1);
        picture.setIsZiShi(true);
        picture.setTuodongzhuangshi(Arrays.asList("b_xiaozhuangshi_0002,10,20", "b_xiaozhuangshi_0003,30,40"));
        picture.setTuodongwenzi(Arrays.asList("b_wenzi_0002,1,2"));
        picture.setTuodongqipao(Arrays.asList("b_qipao_0002,3,4"));
        picture.setTuodongchongwu(Arrays.asList("b_chongwu_0002,5,6"));
        return picture;
    }

    @Test
    public void savedLooksReadBackNewestFirstAndDelete() {
        User user = UserFactory.newUser(2L, "anye3");
        UserDataStore.saveUser(user);
        UserDataStore.saveUserPicture(user, look("b_meimao_0001", "/looks/one.png"));
        UserDataStore.saveUserPicture(user, look("b_meimao_0002", "/looks/two.png"));
        // detachAll drops the objects the session keeps cached. The reads below then come back
        // from the database, so the list fields must really round-trip through storage.
        WFApplication.getInstance().getDaoSession().getUserPictureDao().detachAll();

        List<UserPicture> looks = UserDataStore.getUserPictures(user);
        assertEquals(2, looks.size());
        // The look saved second comes first.
        UserPicture newest = looks.get(0);
        assertEquals("b_meimao_0002", newest.getMeimao());
        assertEquals("/looks/two.png", newest.getPicturePath());
        assertEquals(1, newest.getSutixiaoren());
        assertTrue(newest.getIsZiShi());
        assertEquals(Arrays.asList("b_xiaozhuangshi_0002,10,20", "b_xiaozhuangshi_0003,30,40"), newest.getTuodongzhuangshi());
        assertEquals(Arrays.asList("b_wenzi_0002,1,2"), newest.getTuodongwenzi());
        assertEquals(Arrays.asList("b_qipao_0002,3,4"), newest.getTuodongqipao());
        assertEquals(Arrays.asList("b_chongwu_0002,5,6"), newest.getTuodongchongwu());
        // The look also comes back linked to the user it was saved with.
        assertEquals("anye3", newest.getUser().getAccountId());

        // The test expects index 0 to remove the newest look of the list above, leaving only
        // b_meimao_0001.
        UserDataStore.deletePicture(0);
        looks = UserDataStore.getUserPictures(user);
        assertEquals(1, looks.size());
        assertEquals("b_meimao_0001", looks.get(0).getMeimao());

        UserDataStore.deleteAllPictures();
        assertEquals(0, UserDataStore.getUserPictures(user).size());
    }

    @Test
    public void awardsAreStoredOnceAndFoundByType() {
        // A null id lets the store assign one, and a new award returns that positive id.
        long id = UserDataStore.saveAwardDress(new AwardDress(null, "qunzi", "s_qunzi_0002", "b_qunzi_0002", 0, 8));
        assertTrue(id > 0);
        // A second award with the same values is refused with -1 and adds no row.
        assertEquals(-1, UserDataStore.saveAwardDress(new AwardDress(null, "qunzi", "s_qunzi_0002", "b_qunzi_0002", 0, 8)));
        UserDataStore.saveAwardDress(new AwardDress(null, "bao", "s_bao_0003", "b_bao_0003", 1, 16));

        // Only the qunzi award matches; the bao award is left out.
        List<AwardDress> skirts = UserDataStore.getAwardDressesByType("qunzi");
        assertEquals(1, skirts.size());
        AwardDress skirt = skirts.get(0);
        assertEquals("s_qunzi_0002", skirt.getSuolvetu());
        assertEquals("b_qunzi_0002", skirt.getDress());
        assertEquals(0, skirt.getIndex());
        assertEquals(8, skirt.getFenlei());
        assertEquals(2, UserDataStore.getAllAwardDresses().size());
        assertNull(UserDataStore.getAwardDressesByType(""));
    }

    @Test
    public void catalogGroupsHoldEveryCategoryInTheScreensOrder() {
        // Category index c in every group list is the position of its stem here, the order the
        // dress-up tabs use. The screen tests pick categories by these numbers, e.g. 7 is shangyi
        // and 24 is beijingse.
        String[] stems = {"meimao", "yanjing", "zui", "saihong", "toufaqian", "toufahou", "touface",
                "shangyi", "qunzi", "kuzi", "waitao", "zishi", "wazi", "xie", "jingbuzhuangshi", "erhuan",
                "bao", "toubuzhuangshi", "yanjingzhuangshi", "xiaozhuangshi", "beibuzhuangshi", "chongwu",
                "qipao", "wenzi", "beijingse"};
        assertEquals(stems.length, DressUpCatalog.getPrimaryPictureGroups().size());
        assertEquals(stems.length, DressUpCatalog.getSelectDressNames().size());
        for (int c = 0; c < stems.length; c++) {
            // For c = 8 (qunzi): primary is [b_qunzi_0001], select A is [s_chexiao, s_qunzi_0001],
            // the picture group is [b_qunzi_0002, b_qunzi_0003] and select B is [s_qunzi_0002,
            // s_qunzi_0003]. Select A leads with s_chexiao, one cell more than the primary group.
            assertEquals(Arrays.asList("b_" + stems[c] + "_0001"), DressUpCatalog.getPrimaryPictureGroups().get(c));
            assertEquals(Arrays.asList("s_chexiao", "s_" + stems[c] + "_0001"), DressUpCatalog.getSelectPictureGroupsA().get(c));
            assertEquals(Arrays.asList("b_" + stems[c] + "_0002", "b_" + stems[c] + "_0003"), DressUpCatalog.getPictureGroups().get(c));
            assertEquals(Arrays.asList("s_" + stems[c] + "_0002", "s_" + stems[c] + "_0003"), DressUpCatalog.getSelectPictureGroupsB().get(c));
        }
        assertEquals(7, DressUpCatalog.getFrontHairVariantGroupA().size());
        // Variant rows end in their row number plus one: row 4 of front-hair group A ends in _5,
        // and row 6 of head-face group B ends in _7.
        assertEquals(Arrays.asList("s_chexiao", "b_toufaqian_0001_5"), DressUpCatalog.getFrontHairVariantGroupA().get(4));
        assertEquals(Arrays.asList("b_touface_0002_7", "b_touface_0003_7"), DressUpCatalog.getHeadFaceVariantGroupB().get(6));
    }
}
