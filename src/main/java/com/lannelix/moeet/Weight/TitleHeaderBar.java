/*
 * Builds the whole bar in code as a RelativeLayout that holds a left row, a centred vertical title
 * block and a right row; every child is created in the constructor and kept in a final field.
 * Screens customise the bar through the getters, changing text, images and visibility directly,
 * while only the title and the two row click listeners have setters. Most optional parts start
 * GONE, so a caller must make a view visible after filling it.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of CustomTitleBarActivity: a left group (back icon, text, exit text, weather),
 * a centred title with a time line under it, and a right group (icon, text, a second icon).
 */
public class TitleHeaderBar extends RelativeLayout {

    private final LinearLayout leftContainer;
    private final ImageView leftImage;
    private final TextView leftText;
    private final TextView leftExitText;
    private final LinearLayout weatherLayout;
    private final TextView title;
    private final TextView centerTime;
    private final LinearLayout rightContainer;
    private final ImageView rightToLeftImage;
    private final ImageView rightImage;
    private final TextView rightText;

    public TitleHeaderBar(Context context) {
        this(context, null);
    }

    public TitleHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp of side padding converted by display density, which is 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // At least 48 dp tall; the rows use MATCH_PARENT height, so they fill that height.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // The background colour and the white text are fixed in code rather than read from
        // attributes.
        setBackgroundColor(0xFF3A5BA0);

        leftContainer = row(context, pad);
        leftImage = new ImageView(context);
        // A platform drawable is the default back icon; getLeftImageView lets screens replace it.
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        leftText = text(context, 14);
        leftText.setVisibility(GONE);
        leftExitText = text(context, 14);
        leftExitText.setVisibility(GONE);
        // An empty container that callers fill with weather views through getWeatherLayout.
        weatherLayout = new LinearLayout(context);
        leftContainer.addView(leftImage);
        leftContainer.addView(leftText);
        leftContainer.addView(leftExitText);
        leftContainer.addView(weatherLayout);
        // The left row spans the bar's full height, so its gravity centres its children
        // vertically.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftContainer, lp);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        title = text(context, 17);
        // The time line starts visible but empty.
        centerTime = text(context, 11);
        center.addView(title);
        center.addView(centerTime);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred on the whole bar, independent of how wide the side rows are.
        cp.addRule(CENTER_IN_PARENT);
        addView(center, cp);

        rightContainer = row(context, pad);
        rightToLeftImage = new ImageView(context);
        rightToLeftImage.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        rightText = text(context, 14);
        rightText.setVisibility(GONE);
        // This order puts the extra icon to the left of the main right icon and the text.
        rightContainer.addView(rightToLeftImage);
        rightContainer.addView(rightImage);
        rightContainer.addView(rightText);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightContainer, rp);
    }

    /**
     * A horizontal row, which is LinearLayout's default, with vertical centring and equal side
     * padding.
     */
    private static LinearLayout row(Context context, int pad) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, 0, pad, 0);
        return row;
    }

    /**
     * setTextSize with a single float treats the value as scaled pixels (sp).
     */
    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The listener sits on the whole container, so a tap on the icon or on either text triggers
     * it.
     */
    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftContainer.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightContainer.setOnClickListener(listener);
    }

    public ImageView getLeftImageView() {
        return leftImage;
    }

    public LinearLayout getLeftViewContainer() {
        return leftContainer;
    }

    public TextView getCenterTitleBarTime() {
        return centerTime;
    }

    public TextView getLeftExitTextView() {
        return leftExitText;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public LinearLayout getWeatherLayout() {
        return weatherLayout;
    }

    public ImageView getRightToLeftImageView() {
        return rightToLeftImage;
    }
}
