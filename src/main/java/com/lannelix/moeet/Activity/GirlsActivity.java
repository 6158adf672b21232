/*
 * Runs a dress-up editor in which a stack of ImageView layers shows a figure, and DragView
 * stickers sit in dragLayer on top of it. Grid taps arrive in onDressClick as (category, cell) and
 * category taps arrive in onCategorySelected; each change updates both the on-screen layer and
 * currentPicture, which mirrors the screen. onPause serializes currentPicture to preferences as
 * JSON, and onCreate reads it back through applyPicture. Saving composes dragLayer and the
 * background in pictureView and writes a PNG. Outside the login flow the PNG is stored locally or
 * in the user's library; in the login flow it is uploaded with a token from the presenter and then
 * passed to saveDesign. Hair recoloring relies on parallel lists indexed by [colorRow][cell], into
 * which addAwardDresses also inserts award items.
 */
package com.lannelix.moeet.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.Bean.UserPictureBean;
import com.lannelix.moeet.Fragment.GirlsSelectDress_GridView_Fragment;
import com.lannelix.moeet.Weight.AppDialog;
import com.lannelix.moeet.Weight.ColorPopup;
import com.lannelix.moeet.Weight.DragView;
import com.lannelix.moeet.Weight.PictureView;
import com.lannelix.moeet.Weight.SelectDress;
import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;
import com.lannelix.moeet.StoragePaths;
import com.lannelix.moeet.dressup.DressUpCatalog;
import com.lannelix.moeet.converter.BitmapUtil;
import com.lannelix.moeet.converter.DensityUtil;
import com.lannelix.moeet.converter.QiniuUploader;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.converter.UserFactory;
import com.lannelix.moeet.event.DressEvent;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.ImageTokenPresenter;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 女生
 */
public class GirlsActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, GirlsSelectDress_GridView_Fragment.OnDressClickListener, SelectDress.SelectDressListener, MvpContracts.TokenView, QiniuUploader.UploadCallback {
    /**
     * Set only when the category is 4, 5 or 6, the hair categories. applyColorSelection does
     * nothing for any other value, including the starting -1.
     */
    private int selectedCategory = -1;//选中类别
    /**
     * Grid cell of the last front-hair pick, in the same numbering as onDressClick's pos. Both -1
     * and 0 (the "none" cell) fail the > 0 check in applyColorSelection, so no recolor happens.
     */
    private int selectedItemIndex = -1;
    /**
     * Starts at 0, so back hair is not recolored until a real cell has been picked.
     */
    private int hairBackItemIndex;//发后索引
    private int hairOtherItemIndex;//其他位置头发索引
    private GridLayout colorGrid;
    private ImageView colorSwatchOne, colorSwatchTwo, colorSwatchThree, colorSwatchFour, colorSwatchFive, colorSwatchSix, colorSwatchSeven;
    private ColorPopup colorPopup;
    private View popupView;
    /**
     * Row index into the hair variant lists. -1 means no color, and onDismiss resets it to -1
     * whenever the color popup closes.
     */
    private int selectedColorIndex = -1;//选中颜色
    /**
     * Converted from dp to pixels in onCreate, so the sizes match across screen densities.
     */
    private int popupWidth;
    private int popupHeight;
    private int popupOffset;

    /**
     * One list of resource names per category index used by onDressClick. Grid cell pos maps to
     * entry pos - 1, and addAwardDresses prepends award items at index 0.
     */
    private List<List<String>> itemLists;//各类别图片数组
    /**
     * One inner list per color row. Unlike itemLists, entries are read with the grid cell pos
     * directly, and award variants are inserted at index 1, so cell 1 lines up with itemLists
     * entry 0.
     */
    private List<List<String>> hairFrontLists;//发前 图片数组
    private ArrayList<List<String>> hairBackLists;//发后 图片数组
    private ArrayList<List<String>> hairOtherLists;//其他位置头发 图片数组

    private ImageView skirtView;//裙子
    private ImageView topView;//上衣
    private ImageView neckDecorationView;//颈部装饰
    private ImageView coatView;//外套
    private ImageView bagView;//包包
    private ImageView eyeFrameView;//眼镜框
    private ImageView earringView;//耳环
    private ImageView headwearView;//头部
    private ImageView selectDressIcon;//划出选装按钮
    private ImageView clearIcon;//清空按钮
    private ImageView paletteIcon;//色板按钮
    private ObjectAnimator clearIconAnimator;//清空按钮动画
    private ObjectAnimator paletteIconAnimator;//色板按钮动画
    private ImageView shoesView;//鞋子
    private ImageView hairBackView;//后发
    private ImageView backpackView;//背部装饰
    private ImageView bodyView;//素体
    private ImageView eyesView;//眼睛
    private ImageView mouthView;//嘴巴
    private ImageView blushView;//腮红
    private ImageView hairFrontView;//发前
    private ImageView eyebrowView;//眉毛
    private ImageView hairOtherView;//其他位置头发
    private ImageView socksView;//袜子
    private ImageView pantsView;//裤子
    private ImageView saveButton;//保存按钮
    private ImageView avatarLibraryButton;//形象库按钮
    private ImageView energyBallButton;//能量球按钮
    /**
     * Model of the look on screen. Every slot change writes its resource name here, and save,
     * onPause and the upload all read it.
     */
    private UserPicture currentPicture;
    private PictureView pictureView;
    private User currentUser;
    /**
     * "login" switches the save button to the upload flow and makes avatarLibraryButton finish the
     * screen instead of opening the library.
     */
    private String sourceType;//设置形象标识
    /**
     * uploadToken stays null until showImageToken delivers it. While it is null, the login-flow
     * save writes the file but only hides loading.
     */
    private String loginId, userToken, uploadToken;//uploadToken: 上传token
    private String uploadPath;//上传路径
    private SelectDress dressSelector;
    private LinearLayout dressContentLayout;
    private ObjectAnimator dressSlideAnimator, dragLayerAnimator;
    private FragmentManager fragmentManager;
    /**
     * Every DragView in these four lists is also a child of dragLayer, so additions and removals
     * are always made to both together. The "none" cell removes the last entry.
     */
    private ArrayList<DragView> decorationViews;//拖动装饰视图
    private ArrayList<DragView> petViews;//拖动宠物视图
    private ArrayList<DragView> textViews;//拖动文字视图
    private ArrayList<DragView> bubbleViews;//拖动气泡视图
    /**
     * Scratch lists rebuilt by onPause and by the library save. Each entry is "name,left,top", the
     * format that applyPicture splits and createDragView parses.
     */
    private List<String> decorationData;//拖动装饰图片
    private ArrayList<String> textData;//拖动文字图片
    private ArrayList<String> bubbleData;//拖动气泡图片
    private ArrayList<String> petData;//拖动宠物图片
    private Gson gson;
    private RelativeLayout canvasLayout;
    private FrameLayout dragLayer;
    /**
     * True when the top layer holds an item from category 11 and the body image is suti_wugebo.
     * Cases 7, 10 and 11 of onDressClick use it to decide what to clear.
     */
    private boolean isBaseBody;//是否是基础体
    private FrameLayout.LayoutParams defaultLayoutParams;
    /**
     * 0 until the energy ball is first tapped. Later taps within 1000 ms of the previous tap are
     * ignored.
     */
    private long lastAwardClickTime;

    /**
     * Returns the ImageTokenPresenter. Other methods cast the presenter field to
     * ImageTokenContract, which relies on this choice.
     */
    @Override
    public Presenter createPresenter() {
        return createGirlsPresenter();
    }

    /**
     * The presenter answers fetchImageToken through showImageToken and saveDesign through
     * onDesignSaved.
     */
    public MvpContracts.ImageTokenContract createGirlsPresenter() {
        return new ImageTokenPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls);
        // Both values come from the "UserInfo" preferences. In the login flow loginId goes through
        // Integer.parseInt, so it must be numeric there.
        userToken = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        selectDressIcon = (ImageView) findViewById(R.id.select_dress_iv);
        clearIcon = (ImageView) findViewById(R.id.girls_shanchu_iv);
        paletteIcon = (ImageView) findViewById(R.id.girls_seban_iv);
        saveButton = (ImageView) findViewById(R.id.girls_baocun);
        hairBackView = (ImageView) findViewById(R.id.toufa_hou);
        backpackView = (ImageView) findViewById(R.id.beibuzhuangshi);
        bodyView = (ImageView) findViewById(R.id.sutixiaoren);
        eyesView = (ImageView) findViewById(R.id.yanjing);
        mouthView = (ImageView) findViewById(R.id.zui);
        blushView = (ImageView) findViewById(R.id.saihong);
        hairFrontView = (ImageView) findViewById(R.id.toufa_qian);
        eyebrowView = (ImageView) findViewById(R.id.meimao);
        hairOtherView = (ImageView) findViewById(R.id.toufa_qitaweizhi);
        socksView = (ImageView) findViewById(R.id.wazi);
        shoesView = (ImageView) findViewById(R.id.xiezi);
        pantsView = (ImageView) findViewById(R.id.kuzi);
        skirtView = (ImageView) findViewById(R.id.qunzi);
        topView = (ImageView) findViewById(R.id.shangyi);
        neckDecorationView = (ImageView) findViewById(R.id.jingbuzhuangshi);
        coatView = (ImageView) findViewById(R.id.waitao);
        bagView = (ImageView) findViewById(R.id.bao);
        eyeFrameView = (ImageView) findViewById(R.id.yanjingkuang);
        earringView = (ImageView) findViewById(R.id.erhuan);
        headwearView = (ImageView) findViewById(R.id.toubuzhuangshi);
        avatarLibraryButton = (ImageView) findViewById(R.id.girls_xingxiangku);
        energyBallButton = (ImageView) findViewById(R.id.girls_nengliangqiu);
        dressSelector = (SelectDress) findViewById(R.id.girls_selectDress);
        canvasLayout = (RelativeLayout) findViewById(R.id.girls_rl);
        dragLayer = (FrameLayout) findViewById(R.id.girls_fl);
        dressContentLayout = (LinearLayout) findViewById(R.id.select_dress_content_ll);
        // Tag "0" means the dress selector is in its resting place and "1" means it has slid down.
        // Each tap flips between the two.
        selectDressIcon.setTag("0");
        selectDressIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The height is read at click time, after layout has run. The selector and both
                // icons move by the full height while dragLayer moves by half; for a height of 600
                // px, the selector goes to 600 and dragLayer to 300, and the reverse branch
                // animates back to 0.
                int contentLayoutHeight = dressContentLayout.getHeight();
                int halfContentHeight = contentLayoutHeight / 2;
                if (selectDressIcon.getTag() != null && selectDressIcon.getTag().equals("0")) {
                    dressSlideAnimator = ObjectAnimator.ofFloat(dressSelector, "translationY", new float[]{0, contentLayoutHeight});
                    clearIconAnimator = ObjectAnimator.ofFloat(clearIcon, "translationY", new float[]{0, contentLayoutHeight});
                    paletteIconAnimator = ObjectAnimator.ofFloat(paletteIcon, "translationY", new float[]{0, contentLayoutHeight});
                    dragLayerAnimator = ObjectAnimator.ofFloat(dragLayer, "translationY", new float[]{0, halfContentHeight});
                    dressSlideAnimator.setDuration(500).start();
                    dragLayerAnimator.setDuration(500).start();
                    clearIconAnimator.setDuration(500).start();
                    paletteIconAnimator.setDuration(500).start();
                    selectDressIcon.setTag("1");
                } else if (selectDressIcon.getTag() != null && selectDressIcon.getTag().equals("1")) {
                    dressSlideAnimator = ObjectAnimator.ofFloat(dressSelector, "translationY", new float[]{contentLayoutHeight, 0});
                    dragLayerAnimator = ObjectAnimator.ofFloat(dragLayer, "translationY", new float[]{halfContentHeight, 0});
                    clearIconAnimator = ObjectAnimator.ofFloat(clearIcon, "translationY", new float[]{contentLayoutHeight, 0});
                    paletteIconAnimator = ObjectAnimator.ofFloat(paletteIcon, "translationY", new float[]{contentLayoutHeight, 0});
                    dressSlideAnimator.setDuration(500).start();
                    dragLayerAnimator.setDuration(500).start();
                    clearIconAnimator.setDuration(500).start();
                    paletteIconAnimator.setDuration(500).start();
                    selectDressIcon.setTag("0");
                }
            }
        });
        // The selector gets both listeners and the fragment manager here, so its grid and category
        // taps reach onDressClick and onCategorySelected.
        fragmentManager = getSupportFragmentManager();
        dressSelector.setOnItemClickListener(this);
        dressSelector.setOnHozClickListener(this);
        dressSelector.setFragmentManager(fragmentManager);
        saveButton.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        paletteIcon.setOnClickListener(this);
        avatarLibraryButton.setOnClickListener(this);
        energyBallButton.setOnClickListener(this);
        popupWidth = DensityUtil.dp2px(this, 84);
        popupHeight = DensityUtil.dp2px(this, 159);
        popupOffset = DensityUtil.dp2px(this, 0);
        // popupView is inflated once and reused by every ColorPopup that showColorPopup builds.
        // Its seven swatch listeners are therefore registered only here.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout1, null);
        colorGrid = (GridLayout) popupView.findViewById(R.id.selectcolor_gl);
        colorSwatchOne = (ImageView) popupView.findViewById(R.id.selectcolor_1);
        colorSwatchTwo = (ImageView) popupView.findViewById(R.id.selectcolor_2);
        colorSwatchThree = (ImageView) popupView.findViewById(R.id.selectcolor_3);
        colorSwatchFour = (ImageView) popupView.findViewById(R.id.selectcolor_4);
        colorSwatchFive = (ImageView) popupView.findViewById(R.id.selectcolor_5);
        colorSwatchSix = (ImageView) popupView.findViewById(R.id.selectcolor_6);
        colorSwatchSeven = (ImageView) popupView.findViewById(R.id.selectcolor_7);
        colorSwatchOne.setOnClickListener(this);
        colorSwatchTwo.setOnClickListener(this);
        colorSwatchThree.setOnClickListener(this);
        colorSwatchFour.setOnClickListener(this);
        colorSwatchFive.setOnClickListener(this);
        colorSwatchSix.setOnClickListener(this);
        colorSwatchSeven.setOnClickListener(this);
        // Paired with the unregister in onDestroy. Each DressEvent reruns addAwardDresses.
        EventBus.getDefault().register(this);
        currentPicture = new UserPicture();
        List<User> users = UserDataStore.getAllUsers();
        // itemLists and the three hair lists must be filled before addAwardDresses runs, because
        // award merging inserts into all of them.
        itemLists = DressUpCatalog.getPrimaryPictureGroups();
        hairFrontLists = new ArrayList<>();
        hairBackLists = new ArrayList<>();
        hairOtherLists = new ArrayList<>();
        // The outer list holds one inner list per color row, copied in catalog order so that row
        // numbers match the indexes the swatches set.
        for (int i = 0; i < DressUpCatalog.getFrontHairVariantGroupA().size(); i++) {
            hairFrontLists.add(DressUpCatalog.getFrontHairVariantGroupA().get(i));
        }
        for (int i = 0; i < DressUpCatalog.getBackHairVariantGroupA().size(); i++) {
            hairBackLists.add(DressUpCatalog.getBackHairVariantGroupA().get(i));
        }
        for (int i = 0; i < DressUpCatalog.getHeadFaceVariantGroupA().size(); i++) {
            hairOtherLists.add(DressUpCatalog.getHeadFaceVariantGroupA().get(i));
        }
        // Runs after the hair lists are built so award hair variants can be inserted at index 1 of
        // each row.
        addAwardDresses();
        // The first stored user is used when one exists. Otherwise a default user is created and
        // saved, so currentUser is never null after this point.
        if (users != null && users.size() > 0) {
            currentUser = users.get(0);
        } else {
            currentUser = UserFactory.newUser(2L, "anye3");
            UserDataStore.saveUser(currentUser);
        }
        // These lists are created before either applyPicture call below, because applyPicture
        // clears and refills them.
        decorationViews = new ArrayList<>();
        petViews = new ArrayList<>();
        textViews = new ArrayList<>();
        bubbleViews = new ArrayList<>();
        decorationData = new ArrayList<>();
        textData = new ArrayList<>();
        bubbleData = new ArrayList<>();
        petData = new ArrayList<>();
        defaultLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        defaultLayoutParams.gravity = Gravity.TOP;
        defaultLayoutParams.setMargins(100, 100, 0, 0);
        // pictureView is used only to compose saved images from a background plus a bitmap of
        // dragLayer.
        pictureView = new PictureView(this);
        gson = new Gson();
        // Restores the look stored by onPause. When nothing is stored, a default look takes entry
        // 0 of ten fixed categories, for example itemLists.get(1).get(0) for the eyes and
        // itemLists.get(4).get(0) for the front hair.
        String pictuarStr = SPUtils.getInstance("lastPicture").getString("userPicture");
        if (!StringUtils.isEmpty(pictuarStr)) {
            UserPicture userPicture = gson.fromJson(pictuarStr, UserPicture.class);
            if (userPicture != null) {
                applyPicture(userPicture);
            }
        } else {
            UserPicture userPicture = new UserPicture();
            userPicture.setYanjing(itemLists.get(1).get(0));
            userPicture.setZui(itemLists.get(2).get(0));
            userPicture.setMeimao(itemLists.get(0).get(0));
            userPicture.setToufa_qian(itemLists.get(4).get(0));
            userPicture.setToubuzhuangshi(itemLists.get(17).get(0));
            userPicture.setBao(itemLists.get(16).get(0));
            userPicture.setWaitao(itemLists.get(10).get(0));
            userPicture.setKuzi(itemLists.get(9).get(0));
            userPicture.setXiezi(itemLists.get(13).get(0));
            userPicture.setWazi(itemLists.get(12).get(0));
            applyPicture(userPicture);
        }
        // In the login flow the upload token is requested right away so it can arrive before the
        // user saves. The save and library buttons also get their login-flow images.
        sourceType = getIntent().getStringExtra("fromType");
        if (sourceType != null && sourceType.equals("login")) {
            ((MvpContracts.ImageTokenContract) presenter).fetchImageToken(Integer.parseInt(loginId), userToken);
            saveButton.setImageResource(R.mipmap.shezhixingxiang_xiayibu);
            avatarLibraryButton.setImageResource(R.mipmap.shezhixingxiang_fanhui);
        } else {
            saveButton.setImageResource(R.mipmap.wancheng);
            avatarLibraryButton.setImageResource(R.mipmap.ic_xingxiangku);
        }
        // onNewIntent returns at once unless the intent carries a "selectdata" UserPictureBean.
        // When it does, that look replaces the one just restored.
        onNewIntent(getIntent()); // a look handed in at the start (the figure home's dress-up) shows as well
    }

    /**
     * Category i of StoragePaths.clothingKeywords must match category i of itemLists. Each award
     * dress not already present is prepended to itemLists[i]; for i = 4, 5 or 6, the group-B
     * variant at the award's getIndex is also inserted at index 1 of every color row. For example,
     * a back-hair award with index 3 adds its name at itemLists[5][0] and adds groupB[k][3] at
     * hairBackLists[k][1] for each row k, so cell 1 shows it in both lists.
     */
    private void addAwardDresses() {
        for (int i = 0; i < StoragePaths.clothingKeywords.length; i++) {
            List<AwardDress> awardDressList = UserDataStore.getAwardDressesByType(StoragePaths.clothingKeywords[i]);
            if (awardDressList != null && awardDressList.size() > 0) {
                for (int j = 0; j < awardDressList.size(); j++) {//奖励服装列表
                    // Awards with an empty dress name are skipped.
                    if (!StringUtils.isEmpty(awardDressList.get(j).getDress())) {
                        boolean hasDress = false;
                        // Duplicates are detected by name, so rerunning on a DressEvent adds only
                        // awards not merged before.
                        for (int z = 0; z < itemLists.get(i).size(); z++) {//已有服装列表
                            if (itemLists.get(i).get(z).equals(awardDressList.get(j).getDress())) {
                                hasDress = true;
                            }
                        }
                        if (!hasDress) {
                            itemLists.get(i).add(0, awardDressList.get(j).getDress());
                            if (i == 4) {
                                for (int k = 0; k < hairFrontLists.size(); k++) {
                                    hairFrontLists.get(k).add(1, DressUpCatalog.getFrontHairVariantGroupB().get(k).get(awardDressList.get(j).getIndex()));
                                }
                            } else if (i == 5) {
                                for (int k = 0; k < hairBackLists.size(); k++) {
                                    hairBackLists.get(k).add(1, DressUpCatalog.getBackHairVariantGroupB().get(k).get(awardDressList.get(j).getIndex()));
                                }
                            } else if (i == 6) {
                                for (int k = 0; k < hairOtherLists.size(); k++) {
                                    hairOtherLists.get(k).add(1, DressUpCatalog.getHeadFaceVariantGroupB().get(k).get(awardDressList.get(j).getIndex()));
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, so itemLists is only changed on the same
     * thread that reads it for grid taps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DressEvent message) {
        addAwardDresses();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        UserPictureBean userPictureBean = (UserPictureBean) intent.getSerializableExtra("selectdata");
        if (userPictureBean == null) {
            return;
        }
        UserPicture userPicture = userPictureBean.getUserPicture();
        if (userPicture != null) {
            applyPicture(userPicture);
        }
        sourceType = getIntent().getStringExtra("fromType");
        if (sourceType != null && sourceType.equals("login")) {
            saveButton.setImageResource(R.mipmap.shezhixingxiang_xiayibu);
            avatarLibraryButton.setImageResource(R.mipmap.shezhixingxiang_fanhui);
        } else {
            saveButton.setImageResource(R.mipmap.wancheng);
            avatarLibraryButton.setImageResource(R.mipmap.ic_xingxiangku);
        }
        super.onNewIntent(intent);
    }

    /**
     * Sets every layer from the names in userPicture, copies them into currentPicture and picks
     * the body image. It then rebuilds all drag views. An empty background name falls back to
     * hz_csbj.
     */
    private void applyPicture(UserPicture userPicture) {
        hairBackView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getToufa_hou()));
        backpackView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getBeibuzhuangshi()));
        eyesView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getYanjing()));
        mouthView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getZui()));
        blushView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getSaihong()));
        hairFrontView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getToufa_qian()));
        eyebrowView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getMeimao()));
        hairOtherView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getToufa_qitaweizhi()));
        socksView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getWazi()));
        shoesView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getXiezi()));
        pantsView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getKuzi()));
        skirtView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getQunzi()));
        topView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getShangyi()));
        neckDecorationView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getJingbuzhuangshi()));
        coatView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getWaitao()));
        bagView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getBao()));
        eyeFrameView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getYanjingkuang()));
        earringView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getErhuan()));
        headwearView.setImageResource(ResourceIdUtils.getMipmapId(userPicture.getToubuzhuangshi()));
        if (StringUtils.isEmpty(userPicture.getGirls_rl())) {
            canvasLayout.setBackgroundResource(R.mipmap.hz_csbj);
        } else {
            canvasLayout.setBackgroundResource(ResourceIdUtils.getMipmapId(userPicture.getGirls_rl()));
        }
        // Fields are copied into the existing currentPicture instead of replacing it, so every
        // later read sees the same object.
        currentPicture.setMeimao(userPicture.getMeimao());
        currentPicture.setToufa_hou(userPicture.getToufa_hou());
        currentPicture.setBeibuzhuangshi(userPicture.getBeibuzhuangshi());
        currentPicture.setYanjing(userPicture.getYanjing());
        currentPicture.setZui(userPicture.getZui());
        currentPicture.setSaihong(userPicture.getSaihong());
        currentPicture.setToufa_qian(userPicture.getToufa_qian());
        currentPicture.setToufa_qitaweizhi(userPicture.getToufa_qitaweizhi());
        currentPicture.setWazi(userPicture.getWazi());
        currentPicture.setXiezi(userPicture.getXiezi());
        currentPicture.setKuzi(userPicture.getKuzi());
        currentPicture.setQunzi(userPicture.getQunzi());
        currentPicture.setShangyi(userPicture.getShangyi());
        currentPicture.setJingbuzhuangshi(userPicture.getJingbuzhuangshi());
        currentPicture.setWaitao(userPicture.getWaitao());
        currentPicture.setBao(userPicture.getBao());
        currentPicture.setYanjingkuang(userPicture.getYanjingkuang());
        currentPicture.setErhuan(userPicture.getErhuan());
        currentPicture.setToubuzhuangshi(userPicture.getToubuzhuangshi());
        currentPicture.setGirls_rl(userPicture.getGirls_rl());
        currentPicture.setIsZiShi(userPicture.getIsZiShi());
        if (userPicture.getIsZiShi()) {
            bodyView.setImageResource(R.mipmap.suti_wugebo);
        } else {
            bodyView.setImageResource(R.mipmap.suti_yougebo);
        }
        // Kept in step with the body image chosen just above, because onDressClick's cases 7, 10
        // and 11 branch on it.
        isBaseBody = userPicture.getIsZiShi();
        //清空全部视图 【移除原有视图】
        for (int i = 0; i < decorationViews.size(); i++) {//拖动装饰视图
            dragLayer.removeView(decorationViews.get(i));
        }
        for (int i = 0; i < textViews.size(); i++) {//拖动文字视图
            dragLayer.removeView(textViews.get(i));
        }
        for (int i = 0; i < bubbleViews.size(); i++) {//拖动气泡视图
            dragLayer.removeView(bubbleViews.get(i));
        }
        for (int i = 0; i < petViews.size(); i++) {//拖动宠物视图
            dragLayer.removeView(petViews.get(i));
        }
        decorationViews.clear();
        textViews.clear();
        bubbleViews.clear();
        petViews.clear();
        //拖动装饰视图
        List<String> decorationList = userPicture.getTuodongzhuangshi();
        if (decorationList != null && decorationList.size() > 0) {
            for (int i = 0; i < decorationList.size(); i++) {
                // Each entry is "name,left,top". Entries with fewer than three parts are skipped,
                // so "star,120,80" becomes a view at margins 120, 80, while "star" alone is
                // dropped.
                List<String> list = Arrays.asList(decorationList.get(i).split(","));
                if (list.size() > 2) {
                    DragView dragView = createDragView(list);
                    dragLayer.addView(dragView);
                    decorationViews.add(dragView);
                }
            }
        }
        //拖动文字视图
        List<String> textList = userPicture.getTuodongwenzi();
        if (textList != null && textList.size() > 0) {
            for (int i = 0; i < textList.size(); i++) {
                List<String> list = Arrays.asList(textList.get(i).split(","));
                if (list.size() > 2) {
                    DragView dragView = createDragView(list);
                    dragLayer.addView(dragView);
                    textViews.add(dragView);
                }
            }
        }
        //拖动气泡视图
        List<String> bubbleList = userPicture.getTuodongqipao();
        if (bubbleList != null && bubbleList.size() > 0) {
            for (int i = 0; i < bubbleList.size(); i++) {
                List<String> list = Arrays.asList(bubbleList.get(i).split(","));
                if (list.size() > 2) {
                    DragView dragView = createDragView(list);
                    dragLayer.addView(dragView);
                    bubbleViews.add(dragView);
                }
            }
        }
        //拖动宠物视图
        List<String> petList = userPicture.getTuodongchongwu();
        if (petList != null && petList.size() > 0) {
            for (int i = 0; i < petList.size(); i++) {
                List<String> list = Arrays.asList(petList.get(i).split(","));
                if (list.size() > 2) {
                    DragView dragView = createDragView(list);
                    dragLayer.addView(dragView);
                    petViews.add(dragView);
                }
            }
        }
        // The lists are stored as given. onPause and the library save later replace them with
        // lists rebuilt from the live views.
        currentPicture.setTuodongzhuangshi(decorationList);
        currentPicture.setTuodongwenzi(textList);
        currentPicture.setTuodongqipao(bubbleList);
        currentPicture.setTuodongchongwu(petList);
    }

    /**
     * Expects [name, left, top]. left and top must parse as int, or Integer.parseInt throws.
     */
    private DragView createDragView(List<String> viewInfoList) {
        DragView dragView = new DragView(this);
        dragView.setImageResource(ResourceIdUtils.getMipmapId(viewInfoList.get(0)));
        // The tag keeps the resource name so onPause and save can write it back.
        dragView.setTag(viewInfoList.get(0));//装饰名称
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Integer.parseInt(viewInfoList.get(1)), Integer.parseInt(viewInfoList.get(2)), 0, 0);
        dragView.setLayoutParams(layoutParams);
        return dragView;
    }

    @Override
    public void onDressClick(View v, int position, int pos) {
        int imageId;
        String name = ""; // stays "" for the "none" cell
        try {
            if (pos == 0) {
                imageId = 0;
            } else {
                name = itemLists.get(position).get(pos - 1);
                imageId = ResourceIdUtils.getMipmapId(name);
            }
            switch (position) {
                case 0:
                    eyebrowView.setImageResource(imageId);
                    currentPicture.setMeimao(name);
                    break;
                case 1:
                    eyesView.setImageResource(imageId);
                    currentPicture.setYanjing(name);
                    break;
                case 2:
                    mouthView.setImageResource(imageId);
                    currentPicture.setZui(name);
                    break;
                case 3:
                    blushView.setImageResource(imageId);
                    currentPicture.setSaihong(name);
                    break;
                case 4:
                    // When a color row is active, the image comes from the variant list using pos
                    // directly. With color row 2 and cell 3 the layer shows hairFrontLists[2][3].
                    if (selectedColorIndex != -1 && pos != 0) {
                        imageId = ResourceIdUtils.getMipmapId(hairFrontLists.get(selectedColorIndex).get(pos));
                    }
                    // Cell and category are remembered so a later swatch tap in
                    // applyColorSelection recolors this pick.
                    selectedItemIndex = pos;
                    selectedCategory = position;
                    hairFrontView.setImageResource(imageId);
                    currentPicture.setToufa_qian(name);
                    break;
                case 5:
                    if (selectedColorIndex != -1 && pos != 0) {
                        imageId = ResourceIdUtils.getMipmapId(hairBackLists.get(selectedColorIndex).get(pos));
                    }
                    hairBackItemIndex = pos;
                    selectedCategory = position;
                    hairBackView.setImageResource(imageId);
                    currentPicture.setToufa_hou(name);
                    break;
                case 6:
                    if (selectedColorIndex != -1 && pos != 0) {
                        imageId = ResourceIdUtils.getMipmapId(hairOtherLists.get(selectedColorIndex).get(pos));
                    }
                    hairOtherItemIndex = pos;
                    selectedCategory = position;
                    hairOtherView.setImageResource(imageId);
                    currentPicture.setToufa_qitaweizhi(name);
                    break;
                // Picking a top switches the body to suti_yougebo and clears isBaseBody. "None"
                // clears the top only when it does not hold a category-11 item.
                case 7:
                    if (pos != 0) {
                        topView.setImageResource(imageId);
                        currentPicture.setShangyi(name);
                        bodyView.setImageResource(R.mipmap.suti_yougebo);
                        isBaseBody = false;
                    } else {
                        if (!isBaseBody) {
                            topView.setImageResource(0);
                            currentPicture.setShangyi("");
                        }
                    }
                    break;
                case 8:
                    skirtView.setImageResource(imageId);
                    currentPicture.setQunzi(name);
                    break;
                case 9:
                    pantsView.setImageResource(imageId);
                    currentPicture.setKuzi(name);
                    break;
                // Picking a coat also switches the body to suti_yougebo. If the top held a
                // category-11 item, that item is cleared, because the two cannot be worn together
                // here.
                case 10:
                    coatView.setImageResource(imageId);
                    currentPicture.setWaitao(name);
                    if (pos != 0) {
                        bodyView.setImageResource(R.mipmap.suti_yougebo);
                        if (isBaseBody) {
                            topView.setImageResource(0);
                            currentPicture.setShangyi("");
                            isBaseBody = false;
                        }
                    }
                    break;
                // A category-11 item goes into the top layer, always clears the coat, and switches
                // the body to suti_wugebo. "None" clears the top only if it held a category-11
                // item, and returns the body to suti_yougebo.
                case 11:
                    if (imageId == 0) {//装载imageId ，所以imageId=0 即用户选择无
                        if (isBaseBody) {
                            topView.setImageResource(imageId);
                            currentPicture.setShangyi(name);
                        }
                        isBaseBody = false;
                    } else {
                        isBaseBody = true;
                        topView.setImageResource(imageId);
                        currentPicture.setShangyi(name);
                    }
                    coatView.setImageResource(0);
                    currentPicture.setWaitao("");
                    if (pos == 0) {
                        bodyView.setImageResource(R.mipmap.suti_yougebo);
                        isBaseBody = false;
                    } else {
                        isBaseBody = true;
                        bodyView.setImageResource(R.mipmap.suti_wugebo);
                    }
                    break;
                case 12:
                    socksView.setImageResource(imageId);
                    currentPicture.setWazi(name);
                    break;
                case 13:
                    shoesView.setImageResource(imageId);
                    currentPicture.setXiezi(name);
                    break;
                case 14:
                    neckDecorationView.setImageResource(imageId);
                    currentPicture.setJingbuzhuangshi(name);
                    break;
                case 15:
                    earringView.setImageResource(imageId);
                    currentPicture.setErhuan(name);
                    break;
                case 16:
                    bagView.setImageResource(imageId);
                    currentPicture.setBao(name);
                    break;
                case 17:
                    headwearView.setImageResource(imageId);
                    currentPicture.setToubuzhuangshi(name);
                    break;
                case 18:
                    eyeFrameView.setImageResource(imageId);
                    currentPicture.setYanjingkuang(name);
                    break;
                // Categories 19, 21, 22 and 23 each add a new sticker at a fixed spot per pick.
                // "None" removes only the most recent sticker of that kind. Positions are not
                // stored here; onPause and save collect them from the views.
                case 19:
                    if (imageId == 0) {
                        if (decorationViews != null && decorationViews.size() > 0) {
                            DragView view = decorationViews.get(decorationViews.size() - 1);
                            dragLayer.removeView(view);
                            decorationViews.remove(decorationViews.size() - 1);
                        }
                    } else {
                        DragView decorationView = createDecorationView(name);
                        dragLayer.addView(decorationView);
                        decorationViews.add(decorationView);
                    }
                    break;
                case 20:
                    backpackView.setImageResource(imageId);
                    currentPicture.setBeibuzhuangshi(name);
                    break;
                case 21:
                    if (imageId == 0) {
                        if (petViews != null && petViews.size() > 0) {
                            DragView view = petViews.get(petViews.size() - 1);
                            dragLayer.removeView(view);
                            petViews.remove(petViews.size() - 1);
                        }
                    } else {
                        DragView petView = createDecorationView(name);
                        dragLayer.addView(petView);
                        petViews.add(petView);
                    }
                    break;
                case 22:
                    if (imageId == 0) {
                        if (bubbleViews != null && bubbleViews.size() > 0) {
                            DragView view = bubbleViews.get(bubbleViews.size() - 1);
                            dragLayer.removeView(view);
                            bubbleViews.remove(bubbleViews.size() - 1);
                        }
                    } else {
                        DragView bubbleView = createDecorationView(name);
                        dragLayer.addView(bubbleView);
                        bubbleViews.add(bubbleView);
                    }
                    break;
                case 23:
                    if (imageId == 0) {
                        if (textViews != null && textViews.size() > 0) {
                            DragView view = textViews.get(textViews.size() - 1);
                            dragLayer.removeView(view);
                            textViews.remove(textViews.size() - 1);
                        }
                    } else {
                        DragView textView = createDecorationView(name);
                        dragLayer.addView(textView);
                        textViews.add(textView);
                    }
                    break;
                // An empty name is stored for "none", and applyPicture maps an empty name back to
                // hz_csbj.
                case 24:
                    if (imageId == 0) {
                        canvasLayout.setBackgroundResource(R.mipmap.hz_csbj);
                    } else {
                        canvasLayout.setBackgroundResource(imageId);
                    }
                    currentPicture.setGirls_rl(name);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * New stickers start at margins 200, 250 px in dragLayer. The tag keeps the name for saving.
     */
    private DragView createDecorationView(String name) {
        DragView dragView = new DragView(this);
        dragView.setImageResource(ResourceIdUtils.getMipmapId(name));
        dragView.setTag(name);//装饰名称
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(200, 250, 0, 0);
        dragView.setLayoutParams(layoutParams);
        return dragView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.girls_shanchu_iv) {
            showClearDialog("是否清空装扮?");
        } else if (id == R.id.girls_seban_iv) {//取色板
            if (colorPopup != null && colorPopup.isShowing()) {
                colorPopup.dismiss();
            } else {
                showColorPopup(paletteIcon);
            }
        } else if (id == R.id.girls_baocun) {
            // In the login flow, saving renders the image and uploads it, and the screen moves on
            // only after onUploadResult and onDesignSaved. If the token has not arrived yet or
            // the file could not be written, loading is hidden and nothing else happens.
            if (sourceType != null && sourceType.equals("login")) {
                // The file name carries the current time in milliseconds so successive saves do
                // not overwrite each other.
                String path = StoragePaths.userPictureDir + "/moeet_" + TimeUtils.getNowMills() + ".png";
                if (StringUtils.isEmpty(currentPicture.getGirls_rl())) {
                    pictureView.setbackground(R.mipmap.hz_csbj);
                } else {
                    pictureView.setbackground(ResourceIdUtils.getMipmapId(currentPicture.getGirls_rl()));
                }
                // The background and the dragLayer bitmap must be set on pictureView before it is
                // captured at canvasLayout's size. The order of these calls matters.
                pictureView.setgirlsPicture(BitmapUtil.captureView(dragLayer));
                showLoading("");
                boolean isSaved = ImageUtils.save(BitmapUtil.captureView(pictureView, canvasLayout.getWidth(), canvasLayout.getHeight()), path, Bitmap.CompressFormat.PNG);
                if (isSaved) {
                    if (uploadToken != null) {
                        String picturePath = MediaFileManager.getInstance().generatePostPictureName();
                        // The upload key is uploadPath plus a generated name. The result arrives
                        // in onUploadResult.
                        QiniuUploader.getInstance().upload(uploadToken, path, uploadPath + picturePath, this);
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            } else {
                showSaveDialog("请选择保存到本地或者保存到形象库?");
            }
        } else if (id == R.id.girls_xingxiangku) {
            if (sourceType != null && sourceType.equals("login")) {//设置形象跳转标识
                finish();
            } else {
                startActivity(new Intent(GirlsActivity.this, ImageActivity.class));
            }
        } else if (id == R.id.girls_nengliangqiu) {
            // The first tap always opens the award screen; later taps open it only if more than
            // 1000 ms have passed. The time is updated on every tap, even ignored ones, so with
            // taps at T, T+600 and T+1700 the screen opens at T and at T+1700.
            if (lastAwardClickTime == 0) {
                startActivity(new Intent(GirlsActivity.this, AwardActivity.class));
            } else if (TimeUtils.getNowMills() - lastAwardClickTime > 1000) {
                startActivity(new Intent(GirlsActivity.this, AwardActivity.class));
            }
            lastAwardClickTime = TimeUtils.getNowMills();
        } else if (id == R.id.selectcolor_1) {
            // Each swatch sets a fixed color row in the variant lists. The rows do not follow
            // swatch order, so any change to the catalog rows must keep this mapping aligned.
            selectedColorIndex = 6;
            applyColorSelection();
        } else if (id == R.id.selectcolor_2) {
            selectedColorIndex = 2;
            applyColorSelection();
        } else if (id == R.id.selectcolor_3) {
            selectedColorIndex = 0;
            applyColorSelection();
        } else if (id == R.id.selectcolor_4) {
            selectedColorIndex = 5;
            applyColorSelection();
        } else if (id == R.id.selectcolor_5) {
            selectedColorIndex = 4;
            applyColorSelection();
        } else if (id == R.id.selectcolor_6) {
            selectedColorIndex = 3;
            applyColorSelection();
        } else if (id == R.id.selectcolor_7) {
            selectedColorIndex = 1;
            applyColorSelection();
        }
    }

    /**
     * Recolors the hair slot last picked in category 4, 5 or 6 with the current color row, using
     * the same pos-style index as onDressClick. Index 0 is the "none" cell, so nothing is
     * recolored until an item has been picked.
     */
    private void applyColorSelection() {
        // selectedColorIndex is always set just before this method is called from onClick, so it
        // is a valid row here.
        if (selectedCategory == 4 || selectedCategory == 5 || selectedCategory == 6) {
            if (selectedCategory == 4) {//发前
                if (selectedItemIndex > 0) {//应用前发颜色
                    Integer hairImageId = ResourceIdUtils.getMipmapId(DressUpCatalog.getFrontHairVariantGroupA().get(selectedColorIndex).get(selectedItemIndex));
                    hairFrontView.setImageResource(hairImageId);
                    // The colored name is also stored, so saving and onPause keep the recolored
                    // hair.
                    currentPicture.setToufa_qian(DressUpCatalog.getFrontHairVariantGroupA().get(selectedColorIndex).get(selectedItemIndex));
                }
            } else if (selectedCategory == 5) {//发后
                if (hairBackItemIndex > 0) {
                    Integer hairImageId = ResourceIdUtils.getMipmapId(DressUpCatalog.getBackHairVariantGroupA().get(selectedColorIndex).get(hairBackItemIndex));
                    hairBackView.setImageResource(hairImageId);
                    currentPicture.setToufa_hou(DressUpCatalog.getBackHairVariantGroupA().get(selectedColorIndex).get(hairBackItemIndex));
                }
            } else if (selectedCategory == 6) {//其他位置头发
                if (hairOtherItemIndex > 0) {
                    Integer hairImageId = ResourceIdUtils.getMipmapId(DressUpCatalog.getHeadFaceVariantGroupA().get(selectedColorIndex).get(hairOtherItemIndex));
                    hairOtherView.setImageResource(hairImageId);
                    currentPicture.setToufa_qitaweizhi(DressUpCatalog.getHeadFaceVariantGroupA().get(selectedColorIndex).get(hairOtherItemIndex));
                }
            }
        }
    }

    /**
     * The third button ("形象库") saves the image to userPictureDir and records the look, with its
     * sticker positions, in the user's library. The second button ("本地") only writes the PNG to
     * dcimDir.
     */
    public void showSaveDialog(String message) {
        final AppDialog appDialog = AppDialog.getInstance(this);
        appDialog.setMessage(message).setIconId(700)
                .setBackPressDismissible(true)
                .setDismissOnTouchOutside(true)
                .setSecondButtonText("本地")
                .setThirdButtonText("形象库")
                .setThirdButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = StoragePaths.userPictureDir + "/moeet_" + TimeUtils.getNowMills() + ".png";
                        if (StringUtils.isEmpty(currentPicture.getGirls_rl())) {
                            pictureView.setbackground(R.mipmap.hz_csbj);
                        } else {
                            pictureView.setbackground(ResourceIdUtils.getMipmapId(currentPicture.getGirls_rl()));
                        }
                        pictureView.setgirlsPicture(BitmapUtil.captureView(dragLayer));
                        boolean isSaved = ImageUtils.save(BitmapUtil.captureView(pictureView, canvasLayout.getWidth(), canvasLayout.getHeight()), path, Bitmap.CompressFormat.PNG);
                        // The dialog closes before the result message is shown.
                        appDialog.dismiss();
                        if (isSaved) {
                            currentPicture.setPicturePath(path);
                            currentPicture.setIsZiShi(isBaseBody);
                            //拖动装饰视图
                            decorationData.clear();
                            if (decorationViews != null && decorationViews.size() > 0) {
                                for (int i = 0; i < decorationViews.size(); i++) {
                                    DragView view = decorationViews.get(i);
                                    // Each sticker is written as its tag plus its current left and
                                    // top, matching what createDragView parses on reload.
                                    decorationData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
                                }
                            }
                            //拖动文字视图
                            textData.clear();
                            if (textViews != null && textViews.size() > 0) {
                                for (int i = 0; i < textViews.size(); i++) {
                                    DragView view = textViews.get(i);
                                    textData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
                                }
                            }
                            //拖动气泡视图
                            bubbleData.clear();
                            if (bubbleViews != null && bubbleViews.size() > 0) {
                                for (int i = 0; i < bubbleViews.size(); i++) {
                                    DragView view = bubbleViews.get(i);
                                    bubbleData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
                                }
                            }
                            //拖动宠物视图
                            petData.clear();
                            if (petViews != null && petViews.size() > 0) {
                                for (int i = 0; i < petViews.size(); i++) {
                                    DragView view = petViews.get(i);
                                    petData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
                                }
                            }
                            currentPicture.setTuodongzhuangshi(decorationData);
                            currentPicture.setTuodongwenzi(textData);
                            currentPicture.setTuodongqipao(bubbleData);
                            currentPicture.setTuodongchongwu(petData);
                            // After saving, currentPicture is swapped for a new UserPicture built
                            // from it, so further edits go to a different object than the one just
                            // passed to saveUserPicture.
                            UserDataStore.saveUserPicture(currentUser, currentPicture);
                            currentPicture = new UserPicture(currentPicture);
                            showMessageDialog("保存成功");
                        } else {
                            showMessageDialog("保存失败");
                        }
                    }
                })
                .setSecondButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = StoragePaths.dcimDir + "/moeet_" + TimeUtils.getNowMills() + ".png";
                        if (StringUtils.isEmpty(currentPicture.getGirls_rl())) {
                            pictureView.setbackground(R.mipmap.hz_csbj);
                        } else {
                            pictureView.setbackground(ResourceIdUtils.getMipmapId(currentPicture.getGirls_rl()));
                        }
                        pictureView.setgirlsPicture(BitmapUtil.captureView(dragLayer));
                        boolean isSaved = ImageUtils.save(BitmapUtil.captureView(pictureView, canvasLayout.getWidth(), canvasLayout.getHeight()), path, Bitmap.CompressFormat.PNG);
                        appDialog.dismiss();
                        if (isSaved) {
                            showMessageDialog("保存成功");
                        } else {
                            showMessageDialog("保存失败");
                        }
                    }
                })
                .show();
    }

    /**
     * On confirm, the background resets and every dragLayer layer image is set to 0. The body
     * resets, currentPicture is replaced, and all sticker views and data lists are emptied. Each
     * child of dragLayer is cast to ImageView, which throws if any child is not one.
     */
    public void showClearDialog(String message) {
        final AppDialog appDialog = AppDialog.getInstance(this);
        appDialog.setMessage(message).setIconId(700)
                .setBackPressDismissible(true)
                .setDismissOnTouchOutside(true)
                .setSecondButtonText("取消")
                .setThirdButtonText("确定")
                .setThirdButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();
                        canvasLayout.setBackgroundResource(R.mipmap.hz_csbj);
                        for (int i = 0; i < dragLayer.getChildCount(); i++) {
                            ImageView imageView = (ImageView) dragLayer.getChildAt(i);
                            imageView.setImageResource(0);
                        }
                        bodyView.setImageResource(R.mipmap.suti_yougebo);
                        currentPicture.clear();
                        currentPicture = new UserPicture();
                        //清空全部视图 【移除原有视图】
                        for (int i = 0; i < decorationViews.size(); i++) {//拖动装饰视图
                            dragLayer.removeView(decorationViews.get(i));
                        }
                        for (int i = 0; i < textViews.size(); i++) {//拖动文字视图
                            dragLayer.removeView(textViews.get(i));
                        }
                        for (int i = 0; i < bubbleViews.size(); i++) {//拖动气泡视图
                            dragLayer.removeView(bubbleViews.get(i));
                        }
                        for (int i = 0; i < petViews.size(); i++) {//拖动宠物视图
                            dragLayer.removeView(petViews.get(i));
                        }
                        decorationViews.clear();
                        petViews.clear();
                        textViews.clear();
                        bubbleViews.clear();
                        decorationData.clear();
                        textData.clear();
                        bubbleData.clear();
                        petData.clear();
                        // The top no longer holds a category-11 item, so this must be false for
                        // onDressClick to branch correctly.
                        isBaseBody = false;
                    }
                })
                .setSecondButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a one-button message whose button only closes the dialog.
     */
    public void showMessageDialog(String message) {
        final AppDialog appDialog = AppDialog.getInstance(this);
        appDialog.setMessage(message).setIconId(700)
                .setBackPressDismissible(true)
                .setDismissOnTouchOutside(true)
                .setFirstButtonText("确定")
                .setFirstButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A new ColorPopup is built on each show around the shared popupView, with this activity as
     * its dismiss listener. It is placed at the anchor's x, and its y is the anchor's y minus the
     * popup view's measured height.
     */
    private void showColorPopup(View anchorView) {
        colorPopup = new ColorPopup
                .ColorPopupBuilder(this)
                .setContentView(popupView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setOnDismissListener(this)
                .build();
        int xPos = (int) anchorView.getX();
        int yPos = (int) anchorView.getY() - popupView.getMeasuredHeight();
        colorPopup.show(anchorView, Gravity.START | Gravity.TOP, xPos, yPos);
    }

    /**
     * Saves the look as JSON under "lastPicture"/"userPicture", which onCreate reads back. This
     * runs on every pause, so the look survives leaving and returning. Sticker positions are read
     * from the live views first.
     */
    @Override
    public void onPause() {
        currentPicture.setIsZiShi(isBaseBody);
        currentPicture.setIsZiShi(isBaseBody);
        //拖动装饰视图
        decorationData.clear();
        if (decorationViews != null && decorationViews.size() > 0) {
            for (int i = 0; i < decorationViews.size(); i++) {
                DragView view = decorationViews.get(i);
                decorationData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
            }
        }
        //拖动文字视图
        textData.clear();
        if (textViews != null && textViews.size() > 0) {
            for (int i = 0; i < textViews.size(); i++) {
                DragView view = textViews.get(i);
                textData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
            }
        }
        //拖动气泡视图
        bubbleData.clear();
        if (bubbleViews != null && bubbleViews.size() > 0) {
            for (int i = 0; i < bubbleViews.size(); i++) {
                DragView view = bubbleViews.get(i);
                bubbleData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
            }
        }
        //拖动宠物视图
        petData.clear();
        if (petViews != null && petViews.size() > 0) {
            for (int i = 0; i < petViews.size(); i++) {
                DragView view = petViews.get(i);
                petData.add(view.getTag() + "," + view.getLeft() + "," + view.getTop());
            }
        }
        currentPicture.setTuodongzhuangshi(decorationData);
        currentPicture.setTuodongwenzi(textData);
        currentPicture.setTuodongqipao(bubbleData);
        currentPicture.setTuodongchongwu(petData);
        SPUtils.getInstance("lastPicture").put("userPicture", gson.toJson(currentPicture));
        super.onPause();
    }

    @Override
    public void onDismiss() {
        selectedColorIndex = -1;
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onCategorySelected(View view, int index) {
        if (index == 4 || index == 5 || index == 6) {
            selectedCategory = index;
            paletteIcon.setVisibility(View.VISIBLE);
        } else {
            paletteIcon.setVisibility(View.GONE);
            if (colorPopup != null && colorPopup.isShowing()) {
                colorPopup.dismiss();
            }
        }
    }

    @Override
    public void showImageToken(ImageTokenBean response) {
        if (response != null) {
            uploadToken = response.getToken();
            uploadPath = response.getPath();
        }
    }

    @Override
    public void onDesignSaved(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("保存成功");
            Intent intent = new Intent(GirlsActivity.this, ZiLiaoActivity.class);
            intent.putExtra("fromType", "login");
            startActivity(intent);
            finish();
        }
        hideLoading();
    }

    @Override
    public void onUploadResult(boolean isSuccess, String picture) {
        // The uploaded picture name and the current look as JSON go to saveDesign, and its
        // result arrives in onDesignSaved.
        if (isSuccess) {
            ((MvpContracts.ImageTokenContract) presenter).saveDesign(Integer.parseInt(loginId), userToken, gson.toJson(currentPicture), picture);
        } else {
            // After a failed upload only loading is hidden, and the user can tap save again.
            hideLoading();
        }
    }
}
