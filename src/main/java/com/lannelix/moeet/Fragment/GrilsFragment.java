/*
 * Shows the user's figure over a chosen background, lets them edit a short text bubble, and saves
 * screen images for a share screen. onCreateView reads token and loginid from the "UserInfo"
 * preferences, registers with EventBus, binds views and click handlers, and asks GirlsPresenter
 * for user info. That info comes back through setUserInfo, either as a presenter callback or as a
 * HuiYuanEvent on the main thread. setUserInfo fills pictureBody, designImg, introduce and isVip,
 * which the click handlers later read. firstLoad shows a one-time guide after the first layout
 * pass, and the EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.lannelix.moeet.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lannelix.moeet.Activity.GirlsActivity;
import com.lannelix.moeet.Activity.Girls_share_mbActivity;
import com.lannelix.moeet.Activity.MingPianActivity;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.QiNiuDomainBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UserPictureBody;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.DirCacheUtils;
import com.lannelix.moeet.Utils.GetViewBitmap;
import com.lannelix.moeet.Weight.ConfirmDialog;
import com.lannelix.moeet.Weight.GrilsImageView;
import com.lannelix.moeet.Weight.GuideStyle;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GirlsPresenter;
import com.lannelix.moeet.adapter.DongTaiItemGuanZhuListener;
import com.lannelix.moeet.converter.LoadingDialog;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.event.HuiYuanEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrilsFragment extends BaseFragment implements View.OnClickListener, ActivityContracts.DongTaiListCallback, DongTaiItemGuanZhuListener {
    private ImageView backgroundIv;
    private ImageView girlsIv;
    private TextView dressUpBtn;
    private TextView bubbleBtn;
    private TextView shareBtn;
    private ImageView playgroundIv;
    private RelativeLayout girlsLayout;
    private EditText bubbleEditText;
    private TextView bubbleTv;
    private ImageView editIv;
    private View rootView;
    private String token;
    private String loginId;
    private int pageNum = 1;
    private UserInfoBean userInfo;
    /**
     * Parsed from the user info's source JSON. It stays null until a parse succeeds, and the
     * dress-up button does nothing while it is null.
     */
    private UserPictureBody pictureBody;
    private String designImg;
    private RelativeLayout bubbleInputLayout;
    private ImageView bubbleEnterIv;
    private ImageView diyIv;
    private ImageView bgColorIv;
    private ImageView cardIv;
    private Handler handler = new Handler();
    private String introduce;
    /**
     * Created when sharing starts and dismissed by the share worker once the three files have been
     * written.
     */
    private LoadingDialog progressView;
    private GrilsImageView girlsImageView;
    private int isVip;
    private ImageView gifIv;
    private Guide guideHelper;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.girls_fragment_mid, container, false);
        // Both values are read again on every view creation; loginid must hold a decimal integer
        // string, or Integer.parseInt below throws NumberFormatException.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        userInfo = new UserInfoBean();
        backgroundIv = (ImageView) rootView.findViewById(R.id.background_iv);
        girlsIv = (ImageView) rootView.findViewById(R.id.girls_iv);
        dressUpBtn = (TextView) rootView.findViewById(R.id.zhuangban);
        bubbleBtn = (TextView) rootView.findViewById(R.id.fapaopao);
        shareBtn = (TextView) rootView.findViewById(R.id.fenxiang);
        playgroundIv = (ImageView) rootView.findViewById(R.id.youlechang);
        girlsLayout = (RelativeLayout) rootView.findViewById(R.id.girls_rl);
        bubbleEditText = (EditText) rootView.findViewById(R.id.paopao_et);
        bubbleTv = (TextView) rootView.findViewById(R.id.paopao_tv);
        editIv = (ImageView) rootView.findViewById(R.id.edit_iv);
        diyIv = (ImageView) rootView.findViewById(R.id.diy_iv);
        bubbleInputLayout = (RelativeLayout) rootView.findViewById(R.id.paopao_et_rl);
        bubbleEnterIv = (ImageView) rootView.findViewById(R.id.paopao_enter);
        bgColorIv = (ImageView) rootView.findViewById(R.id.backgroundcolor_iv);
        cardIv = (ImageView) rootView.findViewById(R.id.mingpian_iv);
        girlsImageView = (GrilsImageView) rootView.findViewById(R.id.grilsImage);
        gifIv = (ImageView) rootView.findViewById(R.id.gif_iv);
        dressUpBtn.setOnClickListener(this);
        bubbleTv.setOnClickListener(this);
        editIv.setOnClickListener(this);
        bubbleBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        playgroundIv.setOnClickListener(this);
        diyIv.setOnClickListener(this);
        bubbleEnterIv.setOnClickListener(this);
        bgColorIv.setOnClickListener(this);
        cardIv.setOnClickListener(this);
        // One dimension serves as both width and height, so the three top drawables are square;
        // setCompoundDrawables draws nothing useful unless bounds are set first, which is why each
        // drawable gets setBounds before use.
        int width = (int) context.getResources().getDimension(R.dimen.dp_64);
        Drawable dressUpDrawable = context.getResources().getDrawable(R.mipmap.xxzy_ic_zhuangban);
        dressUpDrawable.setBounds(0, 0, width, width);
        dressUpBtn.setCompoundDrawables(null, dressUpDrawable, null, null);
        Drawable bubbleDrawable = context.getResources().getDrawable(R.mipmap.xxzy_ic_mpgc);
        bubbleDrawable.setBounds(0, 0, width, width);
        bubbleBtn.setCompoundDrawables(null, bubbleDrawable, null, null);
        Drawable shareDrawable = context.getResources().getDrawable(R.mipmap.xxzy_ic_fenxiang);
        shareDrawable.setBounds(0, 0, width, width);
        shareBtn.setCompoundDrawables(null, shareDrawable, null, null);
        ((GirlsPresenter) presenter).getUserInfo(Integer.parseInt(loginId), token);

        return rootView;
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so setUserInfo may touch views directly; a null
     * event or an event without user info is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HuiYuanEvent event) {
        if (event != null && event.getUserInfo() != null) {
            setUserInfo(event.getUserInfo());
        }
    }

    //设置个人数据
    @Override
    public void setUserInfo(UserInfoBean data) {
        // A null bean changes nothing. Otherwise is_vip, the parsed picture body and design_img
        // are stored before the views are updated.
        if (data == null) return;
        String source = data.getSource();
        isVip = data.getIs_vip();
        try {
            // If fromJson throws, the assignment never happens and pictureBody keeps whatever
            // earlier value it had; Gson returns null for a null source string.
            pictureBody = new Gson().fromJson(source, UserPictureBody.class);
        } catch (Exception e) {
        }
        designImg = data.getDesign_img();
        // The background is chosen in this order: no picture body or empty image gives the default
        // mipmap; a name that ResourceIdUtils maps to a non-zero mipmap id loads that resource; a
        // value starting with "http" loads as a remote URL; anything else is parsed as a Uri.
        if (pictureBody == null || pictureBody.getBeijingse() == null || StringUtils.isEmpty(pictureBody.getBeijingse().getImage())) {
            Glide.with(this).load(R.mipmap.b_beijingse_0024).into(backgroundIv);
        } else {
            try {
                if (ResourceIdUtils.getMipmapId(pictureBody.getBeijingse().getImage()) != 0) {
                    Glide.with(this).load(ResourceIdUtils.getMipmapId(pictureBody.getBeijingse().getImage())).into(backgroundIv);
                } else {
                    if (pictureBody.getBeijingse().getImage().startsWith("http")) {
                        Glide.with(this).load(pictureBody.getBeijingse().getImage()).into(backgroundIv);
                    } else {
                        Uri uri = Uri.parse(pictureBody.getBeijingse().getImage());
                        Glide.with(this).load(uri).into(backgroundIv);
                    }
                }
            } catch (Exception e) {
            }
        }

        // An empty or missing introduce leaves the earlier bubble text and the introduce field as
        // they were.
        if (data != null && !StringUtils.isEmpty(data.getIntroduce())) {
            introduce = data.getIntroduce();
            bubbleTv.setText(data.getIntroduce());
        }
        // Only is_vip equal to 1 shows the custom figure view. girlsIv becomes INVISIBLE rather
        // than GONE, so it keeps its size and position, which the share crop reads through
        // girlsIv.getTop, getWidth and getHeight.
        if (data.getIs_vip() == 1) {
            girlsIv.setVisibility(View.INVISIBLE);
            if (pictureBody != null) {
                girlsImageView.setVisibility(View.VISIBLE);
                girlsImageView.setData(pictureBody);
            }
        } else {
            girlsImageView.setVisibility(View.GONE);
            girlsIv.setVisibility(View.VISIBLE);

        }
        // design_img is loaded into girlsIv in both branches, so it is filled even while hidden
        // for a VIP user.
        Glide.with(context).load(data.getDesign_img()).into(girlsIv);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The "isnewuser4" flag defaults to true, so the guide appears on each first load until it
        // has been dismissed once.
        if (SPUtils.getInstance("ISNew").getBoolean("isnewuser4", true)) {
            // add listener for first layout complete
            getActivity().getWindow().getDecorView().getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself before calling showGuide, so the guide
                            // is built only on the first layout pass; the removal method depends
                            // on API level because removeOnGlobalLayoutListener exists only from
                            // JELLY_BEAN.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                getActivity().getWindow().
                                        getDecorView().getViewTreeObserver().
                                        removeOnGlobalLayoutListener(this);

                            } else {

                                getActivity().getWindow().
                                        getDecorView().getViewTreeObserver().
                                        removeGlobalOnLayoutListener(this);
                            }
                            // Waiting for layout means dressUpBtn has a real position and size for
                            // the highlight.
                            showGuide();
                        }
                    });

        }
    }

    /**
     * Highlights dressUpBtn under a dimmed overlay (alpha 150) with rounded, padded corners, and
     * outside touches do not close it. Dismissing it writes "isnewuser4" as false, which stops
     * firstLoad from showing it again.
     */
    public void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(dressUpBtn)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(1).setOutsideTouchable(false);
        builder
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        SPUtils.getInstance("ISNew").put("isnewuser4", false);
                    }
                });
        builder.addComponent(new GuideStyle());
        guideHelper = builder.createGuide();
        guideHelper.setShouldCheckLocInWindow(true);
        guideHelper.show(getActivity());
    }

    /**
     * These contract and item-listener callbacks have empty bodies, so results that reach them
     * leave this screen unchanged.
     */
    @Override
    public void setGuanzhu(int dongtaiId, int userId) {

    }

    @Override
    public void setUnGuanzhu(int dongtaiId, int userId) {

    }

    @Override
    public void setVipInfo(VipInfoBean mvipinfoBean) {

    }

    @Override
    public void setaddUserLike(boolean isSuccess, String msg) {

    }

    @Override
    public void setIsChangeUserInfo(boolean isSuccess) {

    }

    @Override
    public void setData(boolean isSuccess) {

    }

    @Override
    public void isCheckCode(boolean isSuccess, String phone, String code) {

    }

    @Override
    public void setSharedSucess(boolean isSuccess) {

    }

    @Override
    public void setDongTaiList(List list) {

    }

    public GirlsPresenter createPresenter() {
        return new GirlsPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each id bound in onCreateView needs a case here to have an
        // effect.
        switch (v.getId()) {
            case R.id.zhuangban:
                // The stored "designid", defaulting to 0, is written into pictureBody before it is
                // passed, so the next screen receives the current design id along with the parsed
                // picture.
                if (pictureBody != null) {
                    MobclickAgent.onEvent(context, "zhuangban");
                    Intent intent = new Intent(getContext(), GirlsActivity.class);
                    pictureBody.setDesign_id(SPUtils.getInstance("UserInfo").getInt("designid", 0));
                    intent.putExtra("selectdata", pictureBody);
                    startActivity(intent);
                }

                break;
            case R.id.fenxiang:
                // The dialog is created before the worker starts, so it is showing while the files
                // are written.
                progressView = LoadingDialog.createLoadingDialog(getContext(),
                        null,
                        false,
                        null);
                MobclickAgent.onEvent(context, "xingxiang_fenxiang");
                // The views are drawn here on the UI thread; the worker only crops and saves.
                final Bitmap figureBitmap = GetViewBitmap.createBitmap2_h(girlsIv);
                final Bitmap layoutBitmap = GetViewBitmap.getViewBitmap(girlsLayout);
                // Cropping and PNG encoding run off the UI thread, so the screen stays responsive
                // during the saves.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        List<Bitmap> bitmaps = new ArrayList<>();
                        String cachePath = DirCacheUtils.getCachePath(context);
                        // The letter after "moeet_" differs per file, so the three files cannot
                        // overwrite each other even if TimeUtils.getNowMills() returns the same value for all three
                        // calls.
                        String name1 = "/moeet_" + TimeUtils.getNowMills() + ".png";
                        String name2 = "/moeet_a" + TimeUtils.getNowMills() + ".png";
                        String name3 = "/moeet_g" + TimeUtils.getNowMills() + ".png";
                        String path1 = cachePath + name1;
                        String path2 = cachePath + name2;
                        String path3 = cachePath + name3;
                        // The crop runs from x 0 and y girlsIv.getTop() over girlsIv's width and
                        // height. For example, with top 120, width 600 and height 900, it keeps
                        // rows 120 to 1019 and columns 0 to 599 of the layout bitmap.
                        Bitmap croppedBitmap = ImageUtils.clip(layoutBitmap, 0, girlsIv.getTop(), girlsIv.getWidth(), girlsIv.getHeight());
                        // The files hold the cropped figure region, the whole layout and the
                        // separately drawn figure, in that order, matching imagePath, imagePath2
                        // and imagePath3 in the share intent.
                        boolean success1 = ImageUtils.save(croppedBitmap, path1, Bitmap.CompressFormat.PNG);
                        boolean success2 = ImageUtils.save(layoutBitmap, path2, Bitmap.CompressFormat.PNG);
                        boolean success3 = ImageUtils.save(figureBitmap, path3, Bitmap.CompressFormat.PNG);
                        if (progressView != null) {
                            progressView.dismiss();
                        }
                        // The share screen opens only if all three files were written. Otherwise
                        // the progress view simply closes. "paopao" carries the introduce field,
                        // which is null until a non-empty introduce has arrived or been entered.
                        // It opens on the UI thread, and not once the user has left this screen.
                        if (success1 && success2 && success3) {
                            girlsIv.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        startActivity(new Intent(context, Girls_share_mbActivity.class).
                                                putExtra("imagePath", path1).putExtra("imagePath2", path2).putExtra("imagePath3", path3).putExtra("paopao", introduce));
                                    }
                                }
                            });
                        }

                    }
                }.start();
                break;
            // This button opens MingPianActivity through the fragment's context with no extras.
            case R.id.fapaopao:
                MobclickAgent.onEvent(context, "mingpian");
                Intent intent = new Intent(context, MingPianActivity.class);
                context.startActivity(intent);
                break;
            // This button and mingpian_iv both show the same notice dialog.
            case R.id.youlechang:

                showMessageDialog("敬请期待～ ");
                break;
            case R.id.edit_iv:
            case R.id.paopao_tv:
                // The input panel and bgColorIv open together; a tap on bgColorIv closes the panel
                // again without saving.
                bubbleInputLayout.setVisibility(View.VISIBLE);
                bgColorIv.setVisibility(View.VISIBLE);
                //设置可以获得焦点
                bubbleEditText.requestFocus();
                //请求打开软键盘
                KeyboardUtils.showSoftInput(bubbleEditText);
                break;
            case R.id.backgroundcolor_iv:
                // Closing discards the typed text: bubbleTv and introduce stay unchanged, and the
                // keyboard is hidden only if it is showing.
                bubbleInputLayout.setVisibility(View.GONE);
                bgColorIv.setVisibility(View.GONE);
                bubbleEditText.clearFocus();
                if (KeyboardUtils.isSoftInputVisible(getActivity()) == true) {
                    KeyboardUtils.hideSoftInput(bubbleEditText);
                }
                break;
            case R.id.paopao_enter:
                MobclickAgent.onEvent(context, "xingxiangye_fapaopao");
                // Text is sent only when this test passes, but the panel closes either way.
                // loginId must be stored as a decimal integer string, or parseInt throws. The
                // introduce field takes the shown text, as share sends it.
                if (!StringUtils.isEmpty(bubbleEditText.getText().toString())) {
                    bubbleTv.setText(bubbleEditText.getText().toString());
                    introduce = bubbleEditText.getText().toString();
                    ((GirlsPresenter) presenter).updateIntroduce(Integer.parseInt(loginId), token, bubbleEditText.getText().toString());
                }
                // These closing steps are the same as in the backgroundcolor_iv case and
                // setBubbleShown(false), so the panel, bgColorIv and the keyboard always close
                // together.
                bubbleInputLayout.setVisibility(View.GONE);
                bgColorIv.setVisibility(View.GONE);
                bubbleEditText.clearFocus();
                if (KeyboardUtils.isSoftInputVisible(getActivity()) == true) {
                    KeyboardUtils.hideSoftInput(bubbleEditText);
                }
                break;
            case R.id.mingpian_iv:
                showMessageDialog("敬请期待～ ");
                break;
            default:
        }
    }

    /**
     * Builds a single-button notice with a fixed title and the given message. An outside tap
     * cancels it, and the confirm button dismisses the same dialog instance it captured.
     */
    public void showMessageDialog(String message) {
        ConfirmDialog dialog = ConfirmDialog.create(getContext());
        int width = 700;
        dialog.setTitleVisible(true).setTitle("名片广场正在重建中").setMessage(message).setDialogWidth(width).setSingleButton(true).setOutsideCancelable(true).setConfirmText("知道了").setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void setQiNiuData(ImageTokenBean imageTokenBean) {

    }

    @Override
    public void setQiniuDomain(QiNiuDomainBean qiNiuDomainBean) {

    }

    @Override
    public void setIsResgiter(boolean result) {

    }

    @Override
    public void setIsLogin(boolean success, int code, String msg) {

    }

    @Override
    public void setIsSendcode(boolean result) {

    }


    @Override
    public void setIsBlack(boolean isBlack, int userId) {

    }

    @Override
    public void setCannelPingbi() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this call, the next onCreateView would register the same subscriber again, which
        // EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void setIsBind(boolean success, int code, String msg) {

    }

    @Override
    public void setIsThirdRegiste(boolean success, int code, String msg) {

    }

    @Override
    public void setnewVersion(boolean success, APPVersionBean info) {

    }

    @Override
    public void setcode(String msg) {

    }

    /**
     * Reports whether the text input panel is open. It reads bubbleInputLayout, so it needs
     * onCreateView to have run first.
     */
    public boolean isBubbleShown() {
        return bubbleInputLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Only false has an effect, closing the panel, bgColorIv and the keyboard as the
     * backgroundcolor_iv click does; true leaves everything as it is.
     */
    public void setBubbleShown(boolean bubbleShown) {

        if (!bubbleShown) {
            bubbleInputLayout.setVisibility(View.GONE);
            bgColorIv.setVisibility(View.GONE);
            bubbleEditText.clearFocus();
            if (KeyboardUtils.isSoftInputVisible(getActivity()) == true) {
                KeyboardUtils.hideSoftInput(bubbleEditText);
            }
        }
    }
}
