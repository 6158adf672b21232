/*
 * Wraps each subclass screen in a shared frame with a title bar on top and the subclass layout
 * below it. onCreate colours the status bar, builds the frame in initTitleBar, shows the bar, then
 * calls the initExtra hook. Because setContentView is overridden to add views into
 * contentContainer, a subclass must call it only after super.onCreate has filled that field. The
 * title bar helpers switch left and right views between visible and gone, and leftClickEnabled
 * links the default back tap to showLeftIcon and setReturnOnClickListerner.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Weight.StatusBarUtil;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

public abstract class CustomTitleBarActivity<P extends Presenter> extends BaseActivity<P> {

    /**
     * Read at each back tap, and through isLeftClickEnabled once during initTitleBar.
     */
    protected boolean leftClickEnabled = true;

    protected TitleHeaderBar titleBar;
    protected LinearLayout contentContainer;
    protected View backgroundView;

    /**
     * Hook that runs last in onCreate, after the title bar exists and is visible; it does nothing
     * by default.
     */
    protected void initExtra() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the frame layout is set, so it does not depend on any view lookup.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.statu_bar_blue_dark));
        //提前调用可能会受子类的重写影响。
        initTitleBar();
        showTitleBar();
        initExtra();
    }

    /**
     * Looks up a view in the frame from getContentLayoutResId; a replacement layout needs this id,
     * or titleBar is null and initTitleBar throws at setLeftOnClickListener.
     */
    protected TitleHeaderBar findTitleBar() {
        return (TitleHeaderBar) findViewById(R.id.cube_mints_content_frame_title_header);
    }

    protected LinearLayout findContentContainer() {
        return (LinearLayout) findViewById(R.id.cube_mints_content_frame_content);
    }

    protected View findBackgroundView() {
        return findViewById(R.id.backgroundcolor_view);
    }

    protected void initTitleBar() {
        if (contentContainer == null) {
            // A second call (a subclass after its setContentView) keeps the frame and its content.
            super.setContentView(getContentLayoutResId());
        }
        titleBar = findTitleBar();
        contentContainer = findContentContainer();
        backgroundView = findBackgroundView();
        // The back listener is always set and checks leftClickEnabled at each tap. With left click
        // disabled here, the left container stays hidden until showLeftIcon shows it.
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap finishes only when the left image is showing and the flag is true.
                if (titleBar.getLeftImageView().getVisibility() == View.VISIBLE && leftClickEnabled) {
                    //左边的tabbar栏默认返回前一个Activity（详细见子类重写方法）
                    finish();
                }
            }
        });
        // Goes through the overridable getter, so a subclass returning false hides the left
        // container at creation.
        if (!isLeftClickEnabled()) {
            titleBar.getLeftViewContainer().setVisibility(View.INVISIBLE);
        }
    }

    //返回设置是否可以点击tabbar左边返回键，拓展
    protected boolean isLeftClickEnabled() {
        return leftClickEnabled;
    }

    /**
     * 将布局填充到标题栏下方的内容容器中。
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout params of the XML root, so the next line
        // sets MATCH_PARENT in both directions.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Each call adds one more child, so two calls stack two layouts in the container.
        contentContainer.addView(view);
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
        // Hides the centre time view so the text title shows in its place.
        titleBar.getCenterTitleBarTime().setVisibility(View.GONE);
    }

    /**
     * Undoes the hiding done in initTitleBar and sets the flag, so the default back tap calls
     * finish again.
     */
    protected void showLeftIcon() {
        titleBar.getLeftViewContainer().setVisibility(View.VISIBLE);
        titleBar.getLeftImageView().setVisibility(View.VISIBLE);
        leftClickEnabled = true;
    }

    protected void setReturnOnClickListerner(View.OnClickListener onClickListener) {
        titleBar.getLeftImageView().setOnClickListener(onClickListener);
        leftClickEnabled = true;
    }

    protected void setLeftExitIvOnClickListener(View.OnClickListener onClickListener) {
        titleBar.getLeftExitTextView().setOnClickListener(onClickListener);
    }

    /**
     * The right image and right text are kept exclusive: showing one sets the other to GONE.
     */
    public void setRightIcon(int iconRes) {
        titleBar.getRightImageView().setVisibility(View.VISIBLE);
        titleBar.getRightImageView().setImageResource(iconRes);
        titleBar.getRightTextView().setVisibility(View.GONE);
    }

    protected void setLeftText(String text) {
        titleBar.getLeftTextView().setVisibility(View.VISIBLE);
        // Concatenating with "" turns a null argument into the text "null".
        titleBar.getLeftTextView().setText("" + text);
    }

    protected void setRightText(String text) {
        titleBar.getRightImageView().setVisibility(View.GONE);
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
        titleBar.getRightTextView().setText("" + text);
    }

    protected void hideSystemTitleBar() {
        // getSupportActionBar returns null when the theme has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    protected void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    protected void setRightTextColor(int RightTextColor) {
        titleBar.getRightImageView().setVisibility(View.GONE);
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
        titleBar.getRightTextView().setTextColor(RightTextColor);
    }

    protected void setLeftWeatherTitleBarClickListener(View.OnClickListener weatherClickListener) {
        titleBar.getWeatherLayout().setOnClickListener(weatherClickListener);
    }

    protected void setLeftTitleBarOnClickListener(View.OnClickListener onClickListener) {
        // Uses the same setter as the default back listener from initTitleBar.
        titleBar.setLeftOnClickListener(onClickListener);
    }

    protected void setLeftImageOnClickListener(View.OnClickListener onClickListener) {
        titleBar.getLeftImageView().setOnClickListener(onClickListener);
    }

    public void setRightTitleBarOnClickListener(View.OnClickListener onClickListener) {
        titleBar.setRightOnClickListener(onClickListener);
    }

    public void setRightToLeftTitleBarOnClickListener(View.OnClickListener onClickListener) {
        titleBar.getRightToLeftImageView().setOnClickListener(onClickListener);
    }

    //暴露给子类重写,默认为带标题栏的布局
    protected int getContentLayoutResId() {
        // A replacement layout must keep the title bar, content and background ids used by the
        // find methods.
        return R.layout.base_content_frame_with_title_header;
    }

    /** Signs out (clears SP "UserInfo") and opens the sign-in screen (LoginActivity). */
    protected void goTologin() {
        // Clears every key in the "UserInfo" preferences before the sign-in screen starts; finish
        // then closes this screen.
        SPUtils.getInstance("UserInfo").clear();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
