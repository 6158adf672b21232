/*
 * Runs a tap-to-fill prize draw. Each tap on the ball raises a wave level. When the level is full,
 * the activity plays a looping frame animation, saves one unowned catalog item picked at random,
 * and posts it as an AwardEvent. The activity also subscribes to that event, so onMessageEvent
 * captures the item into currentAward. A delayed runnable then shows the item, puts it at the
 * front of the horizontal owned list and stops the animation. Confirm hides the result, empties
 * the wave and rebuilds the candidate pool from storage, which by then contains the new item.
 */
package com.lannelix.moeet.Activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gelitenight.waveview.library.WaveView;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.R;
import com.lannelix.moeet.StoragePaths;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.dressup.DressUpCatalog;
import com.lannelix.moeet.mvp.PictureContract;
import com.lannelix.moeet.adapter.RecyclerViewAdapter;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.converter.WaveAnimationController;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.event.AwardEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AwardActivity extends CustomTitleBarActivity implements View.OnClickListener, PictureContract.PictureView{
    private ImageView awardAnimView;
    private ImageView awardButton;
    private ImageView sunshineView;
    private ImageView awardImageView;
    private ImageView confirmButton;
    private ImageView categoryView;
    private RelativeLayout dressLayout;
    private WaveView waveView;
    /**
     * Alpha 0x44 over white gives a faint translucent border, drawn by setBorder in initViews with
     * width waveSize.
     */
    private int waveColor = Color.parseColor("#44FFFFFF");
    private int waveSize = 10;
    //渲染率(0-1)
    private float progress = 0;
    //每次点击的渲染事件量
    private float progressStep = 0.1f;
    private WaveAnimationController waveController;
    private AnimationDrawable animDrawable;
    private Handler handler;  //奖励执行等待事件的消息队列
    private Runnable resultRunnable; //抽奖动画结束后展示结果
    private int resultDelay = 0; //转轮与展示奖励的时间间隔
    private RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;
    private List<AwardDress> dressList; //本地裙子数据
    /**
     * resetState fills this with every catalog item not yet owned, and a non-empty list is what
     * lets a tap on the ball do anything.
     */
    private List<AwardDress> obtainedDresses; //本次抽取获得到的裙子数据
    /**
     * Chosen in resetState before the first tap, so the prize is fixed as soon as a round begins;
     * it is null when no candidates remain.
     */
    private AwardDress selectedDress;


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceSate){
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_award);
        // Registered before any tap can post, and matched by unregister in onDestroy.
        EventBus.getDefault().register(AwardActivity.this);
        showLeftIcon(); //左侧返回键的可见
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                finish();
            }
        });
        initViews();
        setTitle("能量球");
    }

    /**
     * The post in onClick happens on the main thread, so EventBus delivers it here at once, and
     * currentAward is set long before the delayed resultRunnable runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AwardEvent event){
        //接收获取到的裙子实体信息
        currentAward = new AwardDress();
        currentAward.setIndex(event.getIndex());
        currentAward.setType(event.getType());
        currentAward.setSuolvetu(event.getSuolvetu());
        currentAward.setDress(event.getDress());
        currentAward.setId(event.getId());
        currentAward.setFenlei(event.getFenlei());
    }

    /**
     * Null until a draw's AwardEvent arrives, and again once resultRunnable has inserted it; while
     * null, resultRunnable skips the list insert.
     */
    private AwardDress currentAward;
    private void initViews(){
        //调用findViewById()初始化控件
        awardAnimView = (ImageView)findViewById(R.id.award_anim_iv);
        awardButton = (ImageView)findViewById(R.id.award_button_iv);
        sunshineView = (ImageView)findViewById(R.id.award_sunshin);
        awardImageView = (ImageView)findViewById(R.id.huoqu_image_award);
        confirmButton = (ImageView)findViewById(R.id.huoqu_button_queding);
        categoryView= (ImageView)findViewById(R.id.award_fenlei);
        dressLayout = (RelativeLayout)findViewById(R.id.award_huode_dress_rl);
        waveView = (WaveView)findViewById(R.id.award_waveview);
        recyclerView = (RecyclerView)findViewById(R.id.award_recycler_rv) ;

        Glide.with(this).load(R.mipmap.huoqu_animation).into(sunshineView);
        confirmButton.setOnClickListener(this);
        awardButton.setOnClickListener(this);

        waveView.setBorder(waveSize, waveColor);
        // obtainedDresses must exist before resetState clears and refills it. dressList is a
        // separate list loaded from the same store; it backs the adapter, so later inserts into it
        // appear in the RecyclerView.
        obtainedDresses = new ArrayList<AwardDress>();
        resetState();
        dressList = UserDataStore.getAllAwardDresses();

        //初始化RecyclerView的适配器
        adapter = new RecyclerViewAdapter(this,dressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        waveController = new WaveAnimationController(waveView);
        // The cast needs the view's drawable to be an AnimationDrawable. Looping keeps the spin
        // going until resultRunnable stops it.
        animDrawable = (AnimationDrawable)awardAnimView.getDrawable();
        animDrawable.setOneShot(false);
        resultDelay = 3000;
        handler = new Handler();

        resultRunnable = new Runnable() {
            @Override
            public void run() {
                // obtainedDresses is rebuilt only on confirm, so here it still holds the
                // candidates from before the draw. Setting currentAward to null after the insert
                // keeps the same item from being added twice.
                if ((obtainedDresses).size()>0){
                    dressLayout.setVisibility(View.VISIBLE);
                    if (currentAward!=null){
                        awardImageView.setImageResource(ResourceIdUtils.getMipmapId(currentAward.getSuolvetu()));
                        dressList.add(0,currentAward);
                        currentAward = null;
                    }
                }

                // These run even when nothing was shown, so the spin always ends after
                // resultDelay.
                animDrawable.stop();
                adapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * The candidates are the catalog's prize items (the "All" groups) not won yet; one of them is
     * the next pick. With none left the list stays empty and the ball greys out.
     */
    private void resetState(){
        // For each group c, only indices below both the name-list size and the thumbnail-list size
        // are scanned, so a group with 5 names and 3 thumbnails yields at most 3 candidates. An
        // item counts as won when any owned dress string equals it.
        obtainedDresses.clear();
        List<AwardDress> owned = UserDataStore.getAllAwardDresses();
        for (int c = 0; c < DressUpCatalog.getPictureGroups().size(); c++) {
            List<String> dresses = DressUpCatalog.getPictureGroups().get(c);
            for (int k = 0; k < dresses.size() && k < DressUpCatalog.getSelectPictureGroupsB().get(c).size(); k++) {
                boolean won = false;
                for (AwardDress dress : owned) {
                    won = won || dresses.get(k).equals(dress.getDress());
                }
                if (!won) {
                    // The thumbnail is taken from the B list at the same position and the type
                    // from clothingKeywords[c]; the item's position k and group c are stored as
                    // index and fenlei.
                    obtainedDresses.add(new AwardDress(null, StoragePaths.clothingKeywords[c],
                            DressUpCatalog.getSelectPictureGroupsB().get(c).get(k), dresses.get(k), k, c));
                }
            }
        }
        selectedDress = obtainedDresses.isEmpty() ? null : obtainedDresses.get(new Random().nextInt(obtainedDresses.size()));
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancels the wave; a pending result still shows, and is dropped only in onDestroy.
        waveController.endAnimation();
    }
    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Removing the callback keeps a pending result from touching views after destruction, and
        // a null handler makes later taps skip postDelayed.
        EventBus.getDefault().unregister(this);
        if (handler!=null){
            handler.removeCallbacks(resultRunnable);
            handler = null;
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.award_button_iv:
                //点击能量球开始抽奖的事件处理
                if (obtainedDresses!=null&&obtainedDresses.size()>0){
                    // The wave animates from the current level to one step higher, then the new
                    // level is stored. With a step of 0.1 the ball fills after about ten taps; the
                    // exact count depends on float rounding of the sum.
                    waveController.setupWaterLevelAnimation(progress,progress+progressStep);
                    progress += progressStep;
                    waveController.startWave();
                    // The visibility check lets the draw fire once per fill. Once the wave is
                    // hidden, further taps still raise progress but cannot get back in until
                    // confirm makes the wave visible again.
                    if (progress >= 1.0f&&waveView.getVisibility()==View.VISIBLE){
                        waveView.setVisibility(View.GONE);
                        waveController.setupWaterLevelAnimation(0f,0f);
                        animDrawable.start();
                        if (handler!=null){
                            handler.postDelayed(resultRunnable,resultDelay);
                        }
                        // The prize is stored first, and the event goes out only when
                        // saveAwardDress returns a key above zero. Otherwise currentAward stays
                        // null, and the result panel opens with no image change and no list
                        // insert.
                        if (selectedDress!=null&&!com.blankj.utilcode.util.StringUtils.isEmpty(selectedDress.getDress())){
                            //保存抽到的裙子
                            long dresskey = UserDataStore.saveAwardDress(selectedDress);
                            if (dresskey>0L){
                                AwardEvent event = new AwardEvent();
                                event.setDress(selectedDress.getDress());
                                event.setId(selectedDress.getId());
                                event.setSuolvetu(selectedDress.getSuolvetu());
                                event.setType(selectedDress.getType());
                                event.setIndex(selectedDress.getIndex());
                                event.setFenlei(selectedDress.getFenlei());
                                //发送获得裙子的事件
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                }else{
                    // With no candidates left, the ball switches to a greyed image and no
                    // animation starts.
                    awardButton.setImageResource(R.mipmap.niudan_button_dianji_zhihui);
                }
                break;
            case R.id.huoqu_button_queding:
                //点击确定后重置显示
                dressLayout.setVisibility(View.GONE);
                // The level returns to zero and the pool is rebuilt, now without the saved item,
                // before the wave reappears for the next round.
                progress = 0;
                resetState();
                waveView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPicturesLoaded(List<UserPicture> pictures) {

    }

    public PictureContract.PicturePresenter createPresenter() {
        return null;
    }
}
