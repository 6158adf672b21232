/*
 * Builds lists of mipmap resource names for a dress-up picker, once, when the class is
 * initialized. It finds them by looking up numbered names on R.mipmap through reflection and stops
 * at the first number that does not resolve. Each of 25 categories gets four lists: item 1 only
 * ("First"), items 2 and up ("All"), and the same pair for the "s_"-prefixed names. Group lists
 * hold the category lists in one fixed order, which selectDressNames repeats. Variant groups cover
 * front-hair, back-hair and face names that end in "_1" to "_7". All filling happens in static
 * field initializers, which Java runs top to bottom, so every inner list and both index bounds
 * must be declared above the group that fills them.
 */
package com.lannelix.moeet.dressup;

import android.util.Log;

import com.lannelix.moeet.R;
import com.lannelix.moeet.converter.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members. The first use of the class runs every scan below, so that first use
 * pays for up to a few thousand reflective lookups; later calls only read the finished lists.
 */
public class DressUpCatalog {

    /**
     * Splits each category's numbering. The "First" scans cover numbers 1 up to startIndex - 1,
     * and the "All" scans cover startIndex up to maxIndex - 1. With 2, the "First" lists get item
     * 0001 only and the "All" lists start at 0002. The field is not final, so it must stay
     * declared above every group initializer; declared lower, it would still read 0 when the scans
     * run. It is read only during class initialization, so changing it afterwards rebuilds
     * nothing.
     */
    private static int startIndex = 2; //从S_02开始

    /**
     * Exclusive upper bound for the "All" scans, so the largest number tried is 999. The zero
     * padding in the scan methods gives a four-digit number only below 1000; a bound above 1000
     * would produce five-digit names such as prefix + "01000".
     */
    private static int maxIndex = 1000;

    /**
     * One list per category for item number 1 of the "b_" names, filled by loadPrimaryPictures.
     * Each list stays empty if its 0001 resource does not resolve.
     */
    private static final List<String> backAccessoryFirst = new ArrayList<String>() {
    };
    private static final List<String> backgroundFirst = new ArrayList<String>() {
    };
    private static final List<String> neckAccessoryFirst = new ArrayList<String>() {
    };
    private static final List<String> pantsFirst = new ArrayList<String>() {
    };
    private static final List<String> eyebrowFirst = new ArrayList<String>() {
    };
    private static final List<String> skirtFirst = new ArrayList<String>() {
    };
    private static final List<String> topFirst = new ArrayList<String>() {
    };
    private static final List<String> headAccessoryFirst = new ArrayList<String>() {
    };
    private static final List<String> backHairFirst = new ArrayList<String>() {
    };
    private static final List<String> frontHairFirst = new ArrayList<String>() {
    };
    private static final List<String> socksFirst = new ArrayList<String>() {
    };
    private static final List<String> coatFirst = new ArrayList<String>() {
    };
    private static final List<String> zishiFirst = new ArrayList<String>() {
    };
    private static final List<String> shoesFirst = new ArrayList<String>() {
    };
    private static final List<String> eyeFirst = new ArrayList<String>() {
    };
    private static final List<String> mouthFirst = new ArrayList<String>() {
    };
    private static final List<String> blushFirst = new ArrayList<String>() {
    };
    private static final List<String> headFaceFirst = new ArrayList<String>() {
    };
    private static final List<String> earringFirst = new ArrayList<String>() {
    };
    private static final List<String> bagFirst = new ArrayList<String>() {
    };
    private static final List<String> eyeAccessoryFirst = new ArrayList<String>() {
    };
    private static final List<String> smallAccessoryFirst = new ArrayList<String>() {
    };
    private static final List<String> petFirst = new ArrayList<String>() {
    };
    private static final List<String> qipaoFirst = new ArrayList<String>() {
    };
    private static final List<String> textFirst = new ArrayList<String>() {
    };

    /**
     * One list per category for the "b_" names numbered from startIndex upward, filled by
     * loadPictureGroups. Each list ends just before the first missing number.
     */
    private static final List<String> backAccessoryAll = new ArrayList<String>() {
    };
    private static final List<String> backgroundAll = new ArrayList<String>() {
    };
    private static final List<String> neckAccessoryAll = new ArrayList<String>() {
    };
    private static final List<String> pantsAll = new ArrayList<String>() {
    };
    private static final List<String> eyebrowAll = new ArrayList<String>() {
    };
    private static final List<String> skirtAll = new ArrayList<String>() {
    };
    private static final List<String> topAll = new ArrayList<String>() {
    };
    private static final List<String> headAccessoryAll = new ArrayList<String>() {
    };
    private static final List<String> backHairAll = new ArrayList<String>() {
    };
    private static final List<String> frontHairAll = new ArrayList<String>() {
    };
    private static final List<String> socksAll = new ArrayList<String>() {
    };
    private static final List<String> coatAll = new ArrayList<String>() {
    };
    private static final List<String> zishiAll = new ArrayList<String>() {
    };
    private static final List<String> shoesAll = new ArrayList<String>() {
    };
    private static final List<String> eyeAll = new ArrayList<String>() {
    };
    private static final List<String> mouthAll = new ArrayList<String>() {
    };
    private static final List<String> blushAll = new ArrayList<String>() {
    };
    private static final List<String> headFaceAll = new ArrayList<String>() {
    };
    private static final List<String> earringAll = new ArrayList<String>() {
    };
    private static final List<String> bagAll = new ArrayList<String>() {
    };
    private static final List<String> eyeAccessoryAll = new ArrayList<String>() {
    };
    private static final List<String> smallAccessoryAll = new ArrayList<String>() {
    };
    private static final List<String> petAll = new ArrayList<String>() {
    };
    private static final List<String> qipaoAll = new ArrayList<String>() {
    };
    private static final List<String> textAll = new ArrayList<String>() {
    };

    /**
     * Item-1 lists for the "s_" names, filled by loadSelectFirstPictures. Each starts with the
     * fixed entry "s_chexiao", so it holds at least one element even when no numbered resource
     * resolves.
     */
    private static final List<String> eyebrowSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> eyeSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> mouthSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> blushSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> frontHairSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> backHairSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> headFaceSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> topSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> skirtSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> pantsSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> coatSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> zishiSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> socksSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> shoesSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> neckAccessorySelectFirst = new ArrayList<String>() {
    };
    private static final List<String> earringSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> bagSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> headAccessorySelectFirst = new ArrayList<String>() {
    };
    private static final List<String> eyeAccessorySelectFirst = new ArrayList<String>() {
    };
    private static final List<String> smallAccessorySelectFirst = new ArrayList<String>() {
    };
    private static final List<String> backAccessorySelectFirst = new ArrayList<String>() {
    };
    private static final List<String> petSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> qipaoSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> textSelectFirst = new ArrayList<String>() {
    };
    private static final List<String> backgroundSelectFirst = new ArrayList<String>() {
    };

    /**
     * Lists for the "s_" names numbered from startIndex upward, filled by loadSelectAllPictures.
     * Unlike the select-first lists, they get no "s_chexiao" entry.
     */
    private static final List<String> eyebrowSelectAll = new ArrayList<String>() {
    };
    private static final List<String> eyeSelectAll = new ArrayList<String>() {
    };
    private static final List<String> mouthSelectAll = new ArrayList<String>() {
    };
    private static final List<String> blushSelectAll = new ArrayList<String>() {
    };
    private static final List<String> frontHairSelectAll = new ArrayList<String>() {
    };
    private static final List<String> backHairSelectAll = new ArrayList<String>() {
    };
    private static final List<String> headFaceSelectAll = new ArrayList<String>() {
    };
    private static final List<String> topSelectAll = new ArrayList<String>() {
    };
    private static final List<String> skirtSelectAll = new ArrayList<String>() {
    };
    private static final List<String> pantsSelectAll = new ArrayList<String>() {
    };
    private static final List<String> coatSelectAll = new ArrayList<String>() {
    };
    private static final List<String> zishiSelectAll = new ArrayList<String>() {
    };
    private static final List<String> socksSelectAll = new ArrayList<String>() {
    };
    private static final List<String> shoesSelectAll = new ArrayList<String>() {
    };
    private static final List<String> neckAccessorySelectAll = new ArrayList<String>() {
    };
    private static final List<String> earringSelectAll = new ArrayList<String>() {
    };
    private static final List<String> bagSelectAll = new ArrayList<String>() {
    };
    private static final List<String> headAccessorySelectAll = new ArrayList<String>() {
    };
    private static final List<String> eyeAccessorySelectAll = new ArrayList<String>() {
    };
    private static final List<String> smallAccessorySelectAll = new ArrayList<String>() {
    };
    private static final List<String> backAccessorySelectAll = new ArrayList<String>() {
    };
    private static final List<String> petSelectAll = new ArrayList<String>() {
    };
    private static final List<String> qipaoSelectAll = new ArrayList<String>() {
    };
    private static final List<String> textSelectAll = new ArrayList<String>() {
    };
    private static final List<String> backgroundSelectAll = new ArrayList<String>() {
    };


    /**
     * Position k here is the same category as position k in pictureGroups, selectPictureGroupsA,
     * selectPictureGroupsB and selectDressNames. For example, index 4 is front hair in every one
     * of them and pairs with "selectdress_13". Reordering or inserting a category in one list
     * without the others breaks that pairing.
     */
    private static final List<List<String>> primaryPictureGroups = new ArrayList<List<String>>() {
        {
            // Fills the item-1 lists before they are added. The group stores references to those
            // list objects, so filling them after the adds would also show through; the lists only
            // need to be declared earlier, or they would still be null here.
            loadPrimaryPictures();
            //开始载入
            add(eyebrowFirst); //眉毛
            add(eyeFirst); //眼睛
            add(mouthFirst); //嘴巴
            add(blushFirst); //腮红

            add(frontHairFirst); //前发
            add(backHairFirst); //后发
            add(headFaceFirst); //脸型

            add(topFirst); //上衣
            add(skirtFirst); //裙子
            add(pantsFirst); //裤子
            add(coatFirst); //外套
            add(zishiFirst); //制式
            add(socksFirst); //袜子
            add(shoesFirst); //鞋子

            add(neckAccessoryFirst); //颈部装饰
            add(earringFirst); //耳环
            add(bagFirst); //包
            add(headAccessoryFirst); //头部装饰

            add(eyeAccessoryFirst); //眼睛装饰

            add(smallAccessoryFirst); //小装饰
            add(backAccessoryFirst); //背部装饰
            add(petFirst); //宠物
            add(qipaoFirst); //旗袍
            add(textFirst); //文字
            // Last of the 25 entries, index 24.
            add(backgroundFirst); //背景色
        }
    };

    /**
     * Seven lists per variant kind. List n holds names ending in "_n"; the A lists cover item 1
     * plus the "s_chexiao" entry, and the B lists (below) cover items from startIndex upward.
     */
    private static final List<String> frontHairVariantA1 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA2 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA3 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA4 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA5 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA6 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantA7 = new ArrayList<String>() {
    };

    private static final List<String> backHairVariantA1 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA2 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA3 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA4 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA5 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA6 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantA7 = new ArrayList<String>() {
    };

    private static final List<String> headFaceVariantA1 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA2 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA3 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA4 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA5 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA6 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantA7 = new ArrayList<String>() {
    };

    /**
     * B counterparts of the A variant lists, filled by addAllSuffixedPictures with the same
     * prefixes and suffixes.
     */
    private static final List<String> frontHairVariantB1 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB2 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB3 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB4 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB5 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB6 = new ArrayList<String>() {
    };
    private static final List<String> frontHairVariantB7 = new ArrayList<String>() {
    };

    private static final List<String> backHairVariantB1 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB2 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB3 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB4 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB5 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB6 = new ArrayList<String>() {
    };
    private static final List<String> backHairVariantB7 = new ArrayList<String>() {
    };

    private static final List<String> headFaceVariantB1 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB2 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB3 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB4 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB5 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB6 = new ArrayList<String>() {
    };
    private static final List<String> headFaceVariantB7 = new ArrayList<String>() {
    };


    /**
     * Inner list n - 1 holds the front-hair names with suffix "_n". For example, get(2) is
     * ["s_chexiao", "b_toufaqian_0001_3"] when that resource resolves, and ["s_chexiao"] when it
     * does not.
     */
    private static final List<List<String>> frontHairVariantGroupA = new ArrayList<List<String>>() {
        {
            addFirstSuffixedPictures(frontHairVariantA1, "b_toufaqian_", "_1");
            addFirstSuffixedPictures(frontHairVariantA2, "b_toufaqian_", "_2");
            addFirstSuffixedPictures(frontHairVariantA3, "b_toufaqian_", "_3");
            addFirstSuffixedPictures(frontHairVariantA4, "b_toufaqian_", "_4");
            addFirstSuffixedPictures(frontHairVariantA5, "b_toufaqian_", "_5");
            addFirstSuffixedPictures(frontHairVariantA6, "b_toufaqian_", "_6");
            addFirstSuffixedPictures(frontHairVariantA7, "b_toufaqian_", "_7");
            // Adds the lists in suffix order so that index 0 is "_1" and index 6 is "_7"; the add
            // order is what fixes the index-to-suffix mapping.
            add(frontHairVariantA1);
            add(frontHairVariantA2);
            add(frontHairVariantA3);
            add(frontHairVariantA4);
            add(frontHairVariantA5);
            add(frontHairVariantA6);
            add(frontHairVariantA7);
        }
    };

    /**
     * Same layout as the front-hair group A, over the "b_toufahou_" names; index n - 1 is suffix
     * "_n".
     */
    private static final List<List<String>> backHairVariantGroupA = new ArrayList<List<String>>() {
        {
            addFirstSuffixedPictures(backHairVariantA1, "b_toufahou_", "_1");
            addFirstSuffixedPictures(backHairVariantA2, "b_toufahou_", "_2");
            addFirstSuffixedPictures(backHairVariantA3, "b_toufahou_", "_3");
            addFirstSuffixedPictures(backHairVariantA4, "b_toufahou_", "_4");
            addFirstSuffixedPictures(backHairVariantA5, "b_toufahou_", "_5");
            addFirstSuffixedPictures(backHairVariantA6, "b_toufahou_", "_6");
            addFirstSuffixedPictures(backHairVariantA7, "b_toufahou_", "_7");
            add(backHairVariantA1);
            add(backHairVariantA2);
            add(backHairVariantA3);
            add(backHairVariantA4);
            add(backHairVariantA5);
            add(backHairVariantA6);
            add(backHairVariantA7);
        }
    };

    /**
     * Same layout over the "b_touface_" names; index n - 1 is suffix "_n".
     */
    private static final List<List<String>> headFaceVariantGroupA = new ArrayList<List<String>>() {
        {
            addFirstSuffixedPictures(headFaceVariantA1, "b_touface_", "_1");
            addFirstSuffixedPictures(headFaceVariantA2, "b_touface_", "_2");
            addFirstSuffixedPictures(headFaceVariantA3, "b_touface_", "_3");
            addFirstSuffixedPictures(headFaceVariantA4, "b_touface_", "_4");
            addFirstSuffixedPictures(headFaceVariantA5, "b_touface_", "_5");
            addFirstSuffixedPictures(headFaceVariantA6, "b_touface_", "_6");
            addFirstSuffixedPictures(headFaceVariantA7, "b_touface_", "_7");
            add(headFaceVariantA1);
            add(headFaceVariantA2);
            add(headFaceVariantA3);
            add(headFaceVariantA4);
            add(headFaceVariantA5);
            add(headFaceVariantA6);
            add(headFaceVariantA7);
        }
    };

    /**
     * Inner list n - 1 holds "b_toufaqian_" names with suffix "_n", numbered from startIndex
     * upward. For example, if 0002_1 and 0003_1 resolve and 0004_1 does not, get(0) is
     * ["b_toufaqian_0002_1", "b_toufaqian_0003_1"].
     */
    private static final List<List<String>> frontHairVariantGroupB = new ArrayList<List<String>>() {
        {
            addAllSuffixedPictures(frontHairVariantB1, "b_toufaqian_", "_1");
            addAllSuffixedPictures(frontHairVariantB2, "b_toufaqian_", "_2");
            addAllSuffixedPictures(frontHairVariantB3, "b_toufaqian_", "_3");
            addAllSuffixedPictures(frontHairVariantB4, "b_toufaqian_", "_4");
            addAllSuffixedPictures(frontHairVariantB5, "b_toufaqian_", "_5");
            addAllSuffixedPictures(frontHairVariantB6, "b_toufaqian_", "_6");
            addAllSuffixedPictures(frontHairVariantB7, "b_toufaqian_", "_7");
            add(frontHairVariantB1);
            add(frontHairVariantB2);
            add(frontHairVariantB3);
            add(frontHairVariantB4);
            add(frontHairVariantB5);
            add(frontHairVariantB6);
            add(frontHairVariantB7);
        }
    };

    /**
     * Back-hair version of the B group; index n - 1 is suffix "_n", numbered from startIndex.
     */
    private static final List<List<String>> backHairVariantGroupB = new ArrayList<List<String>>() {
        {
            addAllSuffixedPictures(backHairVariantB1, "b_toufahou_", "_1");
            addAllSuffixedPictures(backHairVariantB2, "b_toufahou_", "_2");
            addAllSuffixedPictures(backHairVariantB3, "b_toufahou_", "_3");
            addAllSuffixedPictures(backHairVariantB4, "b_toufahou_", "_4");
            addAllSuffixedPictures(backHairVariantB5, "b_toufahou_", "_5");
            addAllSuffixedPictures(backHairVariantB6, "b_toufahou_", "_6");
            addAllSuffixedPictures(backHairVariantB7, "b_toufahou_", "_7");
            add(backHairVariantB1);
            add(backHairVariantB2);
            add(backHairVariantB3);
            add(backHairVariantB4);
            add(backHairVariantB5);
            add(backHairVariantB6);
            add(backHairVariantB7);
        }
    };

    /**
     * Face version of the B group; index n - 1 is suffix "_n", numbered from startIndex.
     */
    private static final List<List<String>> headFaceVariantGroupB = new ArrayList<List<String>>() {
        {
            addAllSuffixedPictures(headFaceVariantB1, "b_touface_", "_1");
            addAllSuffixedPictures(headFaceVariantB2, "b_touface_", "_2");
            addAllSuffixedPictures(headFaceVariantB3, "b_touface_", "_3");
            addAllSuffixedPictures(headFaceVariantB4, "b_touface_", "_4");
            addAllSuffixedPictures(headFaceVariantB5, "b_touface_", "_5");
            addAllSuffixedPictures(headFaceVariantB6, "b_touface_", "_6");
            addAllSuffixedPictures(headFaceVariantB7, "b_touface_", "_7");
            add(headFaceVariantB1);
            add(headFaceVariantB2);
            add(headFaceVariantB3);
            add(headFaceVariantB4);
            add(headFaceVariantB5);
            add(headFaceVariantB6);
            add(headFaceVariantB7);
        }
    };

    //按编号依次查找mipmap资源（前缀+四位编号），遇到不存在的资源即停止
    private static void addFirstPictures(List<String> list, String prefix) {
        // If the lookup throws, control leaves the loop at once and only a log line is written.
        // Names added before the throw stay in the list, so a failure shows up as a shorter list
        // rather than an exception to the caller.
        try {
            // With startIndex at 2 this runs once, for i = 1.
            for (int i = 1; i < startIndex; i++) {
                // Pads the number to four digits: i = 7 gives prefix + "0007", i = 42 gives prefix
                // + "0042", and i = 123 gives prefix + "0123".
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i, R.mipmap.class));
                // A positive value is taken to mean the resource exists. The name added below
                // repeats the same padding, so the stored string is exactly the name that was
                // looked up.
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i) : (i < 100 ? (prefix + "00" + i) : (prefix + "0" + i)));
                } else {
                    // Stops at the first gap, so numbering must be continuous; a resource after a
                    // missing number is never reached.
                    break;
                }
            }
        } catch (Exception e) {
            // The fixed tag and message do not say which prefix or number failed.
            Log.e("PictureException", "获取图片失败");
        }
    }

    /**
     * Same scan as addFirstPictures, except that "s_chexiao" goes in first. For example, with
     * "s_meimao_" and a resolving 0001, the list becomes ["s_chexiao", "s_meimao_0001"].
     */
    private static void addFirstSelectPictures(List<String> list, String prefix) {
        try {
            // Added before any lookup, so it is at index 0 and is kept even if the first lookup
            // throws or the loop breaks straight away.
            list.add("s_chexiao");
            for (int i = 1; i < startIndex; i++) {
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i, R.mipmap.class));
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i) : (i < 100 ? (prefix + "00" + i) : (prefix + "0" + i)));
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("PictureException", "获取图片失败");
        }
    }

    /**
     * Scans numbers startIndex through maxIndex - 1 with the same padding and stop rules. For
     * example, with 0002 through 0015 resolving and 0016 missing, the list gets 14 names.
     */
    private static void addAllPictures(List<String> list, String prefix) {
        try {
            // Starting at startIndex keeps these lists disjoint from the "First" lists, which stop
            // just below it.
            for (int i = startIndex; i < maxIndex; i++) {
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i, R.mipmap.class));
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i) : (i < 100 ? (prefix + "00" + i) : (prefix + "0" + i)));
                } else {
                    // The scan ends at the first number that does not resolve, not at maxIndex,
                    // unless every number up to 999 resolves.
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("PictureException", "获取图片失败");
        }
    }

    /**
     * Same loop as addAllPictures, used for the "s_" prefixes; it adds no "s_chexiao" entry.
     */
    private static void addAllSelectPictures(List<String> list, String prefix) {
        try {
            // Covers startIndex through maxIndex - 1 and ends at the first gap, as in
            // addAllPictures.
            for (int i = startIndex; i < maxIndex; i++) {
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i, R.mipmap.class));
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i) : (i < 100 ? (prefix + "00" + i) : (prefix + "0" + i)));
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("PictureException", "获取图片失败");
        }
    }


    /**
     * Like addFirstSelectPictures, but the suffix comes after the padded number. For example,
     * prefix "b_touface_" with suffix "_5" looks up "b_touface_0001_5", after "s_chexiao" has been
     * placed first.
     */
    private static void addFirstSuffixedPictures(List<String> list, String prefix, String suffix) {
        try {
            list.add("s_chexiao");
            for (int i = 1; i < startIndex; i++) {
                // The suffix is appended in all three padding branches, so its length has no
                // effect on the four-digit numbering.
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i + suffix, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i + suffix, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i + suffix, R.mipmap.class));
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i + suffix) : (i < 100 ? (prefix + "00" + i + suffix) : (prefix + "0" + i + suffix)));
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("PictureException", "获取图片失败");
        }
    }

    /**
     * Suffixed form of addAllPictures. It scans from startIndex and stops at the first missing
     * number for that suffix, so the seven suffixes of one prefix can end at different lengths.
     */
    private static void addAllSuffixedPictures(List<String> list, String prefix, String suffix) {
        try {
            for (int i = startIndex; i < maxIndex; i++) {
                int id = i < 10 ? ReflectUtils.getStaticIntField(prefix + "000" + i + suffix, R.mipmap.class) : (i < 100 ? ReflectUtils.getStaticIntField(prefix + "00" + i + suffix, R.mipmap.class) : ReflectUtils.getStaticIntField(prefix + "0" + i + suffix, R.mipmap.class));
                if (id > 0) {
                    list.add(i < 10 ? (prefix + "000" + i + suffix) : (i < 100 ? (prefix + "00" + i + suffix) : (prefix + "0" + i + suffix)));
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("PictureException", "获取图片失败");
        }
    }

    /**
     * Fills the 25 item-1 "b_" lists, one prefix per category. It is called only from the
     * primaryPictureGroups initializer, so each list is scanned once.
     */
    private static void loadPrimaryPictures() {
        addFirstPictures(eyebrowFirst, "b_meimao_"); //眉毛
        addFirstPictures(eyeFirst, "b_yanjing_"); //眼睛
        addFirstPictures(mouthFirst, "b_zui_"); //嘴巴
        addFirstPictures(blushFirst, "b_saihong_"); //腮红
        addFirstPictures(frontHairFirst, "b_toufaqian_"); //前发
        addFirstPictures(backHairFirst, "b_toufahou_"); //后发
        addFirstPictures(headFaceFirst, "b_touface_"); //脸型
        addFirstPictures(topFirst, "b_shangyi_"); //上衣
        addFirstPictures(skirtFirst, "b_qunzi_"); //裙子
        addFirstPictures(pantsFirst, "b_kuzi_"); //裤子
        addFirstPictures(coatFirst, "b_waitao_"); //外套
        addFirstPictures(zishiFirst, "b_zishi_"); //制式
        addFirstPictures(socksFirst, "b_wazi_"); //袜子
        addFirstPictures(shoesFirst, "b_xie_"); //鞋子
        addFirstPictures(neckAccessoryFirst, "b_jingbuzhuangshi_"); //颈部装饰
        addFirstPictures(earringFirst, "b_erhuan_"); //耳环
        addFirstPictures(bagFirst, "b_bao_"); //包
        addFirstPictures(headAccessoryFirst, "b_toubuzhuangshi_"); //头部装饰
        addFirstPictures(eyeAccessoryFirst, "b_yanjingzhuangshi_"); //眼睛装饰
        addFirstPictures(smallAccessoryFirst, "b_xiaozhuangshi_"); //小装饰
        addFirstPictures(backAccessoryFirst, "b_beibuzhuangshi_"); //背部装饰
        addFirstPictures(petFirst, "b_chongwu_"); //宠物
        addFirstPictures(qipaoFirst, "b_qipao_"); //旗袍
        addFirstPictures(textFirst, "b_wenzi_"); //文字
        addFirstPictures(backgroundFirst, "b_beijingse_"); //背景色
    }

    /**
     * Fills the 25 "b_" lists numbered from startIndex, using the same prefixes as
     * loadPrimaryPictures. It is called only from the pictureGroups initializer.
     */
    private static void loadPictureGroups() {
        addAllPictures(eyebrowAll, "b_meimao_"); //眉毛
        addAllPictures(eyeAll, "b_yanjing_"); //眼睛
        addAllPictures(mouthAll, "b_zui_"); //嘴巴
        addAllPictures(blushAll, "b_saihong_"); //腮红
        addAllPictures(frontHairAll, "b_toufaqian_"); //前发
        addAllPictures(backHairAll, "b_toufahou_"); //后发
        addAllPictures(headFaceAll, "b_touface_"); //脸型
        addAllPictures(topAll, "b_shangyi_"); //上衣
        addAllPictures(skirtAll, "b_qunzi_"); //裙子
        addAllPictures(pantsAll, "b_kuzi_"); //裤子
        addAllPictures(coatAll, "b_waitao_"); //外套
        addAllPictures(zishiAll, "b_zishi_"); //制式
        addAllPictures(socksAll, "b_wazi_"); //袜子
        addAllPictures(shoesAll, "b_xie_"); //鞋子
        addAllPictures(neckAccessoryAll, "b_jingbuzhuangshi_"); //颈部装饰
        addAllPictures(earringAll, "b_erhuan_"); //耳环
        addAllPictures(bagAll, "b_bao_"); //包
        addAllPictures(headAccessoryAll, "b_toubuzhuangshi_"); //头部装饰
        addAllPictures(eyeAccessoryAll, "b_yanjingzhuangshi_"); //眼睛装饰
        addAllPictures(smallAccessoryAll, "b_xiaozhuangshi_"); //小装饰
        addAllPictures(backAccessoryAll, "b_beibuzhuangshi_"); //背部装饰
        addAllPictures(petAll, "b_chongwu_"); //宠物
        addAllPictures(qipaoAll, "b_qipao_"); //旗袍
        addAllPictures(textAll, "b_wenzi_"); //文字
        addAllPictures(backgroundAll, "b_beijingse_"); //背景色
    }

    /**
     * Fills the 25 item-1 "s_" lists, each led by "s_chexiao". It is called only from the
     * selectPictureGroupsA initializer.
     */
    private static void loadSelectFirstPictures() {
        addFirstSelectPictures(eyebrowSelectFirst, "s_meimao_"); //眉毛
        addFirstSelectPictures(eyeSelectFirst, "s_yanjing_"); //眼睛
        addFirstSelectPictures(mouthSelectFirst, "s_zui_"); //嘴巴
        addFirstSelectPictures(blushSelectFirst, "s_saihong_"); //腮红
        addFirstSelectPictures(frontHairSelectFirst, "s_toufaqian_"); //前发
        addFirstSelectPictures(backHairSelectFirst, "s_toufahou_"); //后发
        addFirstSelectPictures(headFaceSelectFirst, "s_touface_"); //脸型
        addFirstSelectPictures(topSelectFirst, "s_shangyi_"); //上衣
        addFirstSelectPictures(skirtSelectFirst, "s_qunzi_"); //裙子
        addFirstSelectPictures(pantsSelectFirst, "s_kuzi_"); //裤子
        addFirstSelectPictures(coatSelectFirst, "s_waitao_"); //外套
        addFirstSelectPictures(zishiSelectFirst, "s_zishi_"); //制式
        addFirstSelectPictures(socksSelectFirst, "s_wazi_"); //袜子
        addFirstSelectPictures(shoesSelectFirst, "s_xie_"); //鞋子
        addFirstSelectPictures(neckAccessorySelectFirst, "s_jingbuzhuangshi_"); //颈部装饰
        addFirstSelectPictures(earringSelectFirst, "s_erhuan_"); //耳环
        addFirstSelectPictures(bagSelectFirst, "s_bao_"); //包
        addFirstSelectPictures(headAccessorySelectFirst, "s_toubuzhuangshi_"); //头部装饰
        addFirstSelectPictures(eyeAccessorySelectFirst, "s_yanjingzhuangshi_"); //眼睛装饰
        addFirstSelectPictures(smallAccessorySelectFirst, "s_xiaozhuangshi_"); //小装饰
        addFirstSelectPictures(backAccessorySelectFirst, "s_beibuzhuangshi_"); //背部装饰
        addFirstSelectPictures(petSelectFirst, "s_chongwu_"); //宠物
        addFirstSelectPictures(qipaoSelectFirst, "s_qipao_"); //旗袍
        addFirstSelectPictures(textSelectFirst, "s_wenzi_"); //文字
        addFirstSelectPictures(backgroundSelectFirst, "s_beijingse_"); //背景色
    }

    /**
     * Fills the 25 "s_" lists numbered from startIndex. It is called only from the
     * selectPictureGroupsB initializer.
     */
    private static void loadSelectAllPictures() {
        addAllSelectPictures(eyebrowSelectAll, "s_meimao_"); //眉毛
        addAllSelectPictures(eyeSelectAll, "s_yanjing_"); //眼睛
        addAllSelectPictures(mouthSelectAll, "s_zui_"); //嘴巴
        addAllSelectPictures(blushSelectAll, "s_saihong_"); //腮红
        addAllSelectPictures(frontHairSelectAll, "s_toufaqian_"); //前发
        addAllSelectPictures(backHairSelectAll, "s_toufahou_"); //后发
        addAllSelectPictures(headFaceSelectAll, "s_touface_"); //脸型
        addAllSelectPictures(topSelectAll, "s_shangyi_"); //上衣
        addAllSelectPictures(skirtSelectAll, "s_qunzi_"); //裙子
        addAllSelectPictures(pantsSelectAll, "s_kuzi_"); //裤子
        addAllSelectPictures(coatSelectAll, "s_waitao_"); //外套
        addAllSelectPictures(zishiSelectAll, "s_zishi_"); //制式
        addAllSelectPictures(socksSelectAll, "s_wazi_"); //袜子
        addAllSelectPictures(shoesSelectAll, "s_xie_"); //鞋子
        addAllSelectPictures(neckAccessorySelectAll, "s_jingbuzhuangshi_"); //颈部装饰
        addAllSelectPictures(earringSelectAll, "s_erhuan_"); //耳环
        addAllSelectPictures(bagSelectAll, "s_bao_"); //包
        addAllSelectPictures(headAccessorySelectAll, "s_toubuzhuangshi_"); //头部装饰
        addAllSelectPictures(eyeAccessorySelectAll, "s_yanjingzhuangshi_"); //眼睛装饰
        addAllSelectPictures(smallAccessorySelectAll, "s_xiaozhuangshi_"); //小装饰
        addAllSelectPictures(backAccessorySelectAll, "s_beibuzhuangshi_"); //背部装饰
        addAllSelectPictures(petSelectAll, "s_chongwu_"); //宠物
        addAllSelectPictures(qipaoSelectAll, "s_qipao_"); //旗袍
        addAllSelectPictures(textSelectAll, "s_wenzi_"); //文字
        addAllSelectPictures(backgroundSelectAll, "s_beijingse_"); //背景色
    }

    /**
     * Returns the stored list object itself, so a change a caller makes to it or to an inner list
     * is seen by every other caller.
     */
    public static final List<List<String>> getSelectPictureGroupsA() {
        return selectPictureGroupsA;
    }

    /**
     * Select-side counterpart of primaryPictureGroups: item 1 of each "s_" category, in the same
     * 25-position order.
     */
    private static final List<List<String>> selectPictureGroupsA = new ArrayList<List<String>>() {
        {
            // Must run before the adds below, or callers would receive lists still being filled.
            // This works only because the select-first lists are declared above this field.
            loadSelectFirstPictures();
            //开始载入
            add(eyebrowSelectFirst); //眉毛
            add(eyeSelectFirst); //眼睛
            add(mouthSelectFirst); //嘴巴
            add(blushSelectFirst); //腮红

            add(frontHairSelectFirst); //前发
            add(backHairSelectFirst); //后发
            add(headFaceSelectFirst); //脸型

            add(topSelectFirst); //上衣
            add(skirtSelectFirst); //裙子
            add(pantsSelectFirst); //裤子
            add(coatSelectFirst); //外套
            add(zishiSelectFirst); //制式
            add(socksSelectFirst); //袜子
            add(shoesSelectFirst); //鞋子

            add(neckAccessorySelectFirst); //颈部装饰
            add(earringSelectFirst); //耳环
            add(bagSelectFirst); //包
            add(headAccessorySelectFirst); //头部装饰

            add(eyeAccessorySelectFirst); //眼睛装饰

            add(smallAccessorySelectFirst); //小装饰
            add(backAccessorySelectFirst); //背部装饰
            add(petSelectFirst); //宠物
            add(qipaoSelectFirst); //旗袍
            add(textSelectFirst); //文字
            add(backgroundSelectFirst); //背景色
        }
    };
    
    /**
     * Hands out the shared item-1 "b_" groups directly; nothing is copied.
     */
    public static final List<List<String>> getPrimaryPictureGroups() {
        return primaryPictureGroups;
    }

    /**
     * Returns the shared list of 25 names, indexed like the picture groups.
     */
    public static List<String> getSelectDressNames() {
        return selectDressNames;
    }

    /**
     * Entry k names the category at position k of every picture group, so it must keep exactly the
     * same order and count as those groups.
     */
    private static final List<String> selectDressNames = new ArrayList<String>() {
        {
            //开始载入
            add("selectdress_17"); //眉毛
            add("selectdress_19"); //眼睛
            add("selectdress_7"); //嘴巴
            add("selectdress_27"); //腮红

            add("selectdress_13"); //前发
            add("selectdress_15"); //后发
            add("selectdress_11"); //脸型

            add("selectdress_1"); //上衣
            add("selectdress_23"); //裙子
            add("selectdress_33"); //裤子
            add("selectdress_9"); //外套
            add("selectdress_zishi"); //制式
            add("selectdress_29"); //袜子
            add("selectdress_35"); //鞋子

            add("selectdress_37"); //颈部装饰
            add("selectdress_25"); //耳环
            add("selectdress_3"); //包
            add("selectdress_5"); //头部装饰

            add("selectdress_21"); //眼睛装饰

            add("selectdress_31"); //小装饰
            add("selectdress_beibuzhuangshi"); //背部装饰
            add("selectdress_chongwu"); //宠物
            add("selectdress_qipao"); //旗袍
            add("selectdress_wenzi"); //文字
            add("selectdress_beijing"); //背景色
        }
    };

    /**
     * Returns the shared seven-list front-hair A group; index n - 1 holds suffix "_n".
     */
    public static List<List<String>> getFrontHairVariantGroupA() {
        return frontHairVariantGroupA;
    }

    public static List<List<String>> getBackHairVariantGroupA() {
        return backHairVariantGroupA;
    }

    public static List<List<String>> getHeadFaceVariantGroupA() {
        return headFaceVariantGroupA;
    }

    /**
     * Returns the shared B group; its lists start at startIndex and carry no "s_chexiao" entry.
     */
    public static List<List<String>> getFrontHairVariantGroupB() {
        return frontHairVariantGroupB;
    }

    public static List<List<String>> getBackHairVariantGroupB() {
        return backHairVariantGroupB;
    }

    public static List<List<String>> getHeadFaceVariantGroupB() {
        return headFaceVariantGroupB;
    }

    /**
     * Returns the shared "All" groups, in the same 25-position order as getPrimaryPictureGroups.
     */
    public static List<List<String>> getPictureGroups() {
        return pictureGroups;
    }

    /**
     * Returns the shared select groups numbered from startIndex, in the same 25-position order.
     */
    public static List<List<String>> getSelectPictureGroupsB() {
        return selectPictureGroupsB;
    }

    /**
     * Declared below its getter, which is fine because the getter only runs after class
     * initialization has finished.
     */
    private static final List<List<String>> selectPictureGroupsB = new ArrayList<List<String>>() {
        {
            // Fills the select-all lists, which are declared above, before they are grouped.
            loadSelectAllPictures();
            //开始载入
            add(eyebrowSelectAll); //眉毛
            add(eyeSelectAll); //眼睛
            add(mouthSelectAll); //嘴巴
            add(blushSelectAll); //腮红

            add(frontHairSelectAll); //前发
            add(backHairSelectAll); //后发
            add(headFaceSelectAll); //脸型

            add(topSelectAll); //上衣
            add(skirtSelectAll); //裙子
            add(pantsSelectAll); //裤子
            add(coatSelectAll); //外套
            add(zishiSelectAll); //制式
            add(socksSelectAll); //袜子
            add(shoesSelectAll); //鞋子

            add(neckAccessorySelectAll); //颈部装饰
            add(earringSelectAll); //耳环
            add(bagSelectAll); //包
            add(headAccessorySelectAll); //头部装饰

            add(eyeAccessorySelectAll); //眼睛装饰

            add(smallAccessorySelectAll); //小装饰
            add(backAccessorySelectAll); //背部装饰
            add(petSelectAll); //宠物
            add(qipaoSelectAll); //旗袍
            add(textSelectAll); //文字
            add(backgroundSelectAll); //背景色
        }
    };

    /**
     * Last initializer in the class, so every other group is already built when this runs. Its
     * lists complement primaryPictureGroups: position k here continues the numbering where
     * position k there stops.
     */
    private static final List<List<String>> pictureGroups = new ArrayList<List<String>>() {
        {
            // Runs the "All" scans, which usually make the most lookups, because each category is
            // probed from 2 until its first gap.
            loadPictureGroups();
            //开始载入
            add(eyebrowAll); //眉毛
            add(eyeAll); //眼睛
            add(mouthAll); //嘴巴
            add(blushAll); //腮红

            add(frontHairAll); //前发
            add(backHairAll); //后发
            add(headFaceAll); //脸型

            add(topAll); //上衣
            add(skirtAll); //裙子
            add(pantsAll); //裤子
            add(coatAll); //外套
            add(zishiAll); //制式
            add(socksAll); //袜子
            add(shoesAll); //鞋子

            add(neckAccessoryAll); //颈部装饰
            add(earringAll); //耳环
            add(bagAll); //包
            add(headAccessoryAll); //头部装饰

            add(eyeAccessoryAll); //眼睛装饰

            add(smallAccessoryAll); //小装饰
            add(backAccessoryAll); //背部装饰
            add(petAll); //宠物
            add(qipaoAll); //旗袍
            add(textAll); //文字
            add(backgroundAll); //背景色
        }
    };
}
