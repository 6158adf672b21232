/*
 * Lets the user choose one of three visibility labels and returns the chosen label to the caller.
 * Each option row has a check image, and the rows act as a radio group: a tap shows that row's
 * image and hides the other two. The label passed in by the caller preselects a row, the right
 * title button returns the current choice, and back leaves without a result.
 */
package com.lannelix.moeet.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

public class SelectPrivateActivity extends CustomTitleBarActivity implements View.OnClickListener {
    private TextView publicText;
    private TextView homeVisibleText;
    private TextView privateText;
    private ImageView publicImage;
    private ImageView homeVisibleImage;
    private ImageView privateImage;
    private LinearLayout selectPublicLayout;
    private LinearLayout selectHomeVisibleLayout;
    private LinearLayout selectPrivateLayout;
    private String releasePrivate;
    private boolean isOpen;

    /**
     * The context must be an Activity; the result comes back to it under request code 20002, and
     * the new screen slides in from the top.
     */
    public static void start(Context context, String releasePrivate){
        Intent intent = new Intent(context,SelectPrivateActivity.class);
        intent.putExtra("releasePrivate",releasePrivate);
        ((Activity)context).startActivityForResult(intent,20002);
        ((Activity) context).overridePendingTransition(R.anim.in_from_top, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_private_activity);
        releasePrivate = getIntent().getStringExtra("releasePrivate");
        isOpen = getIntent().getBooleanExtra("isOpen",true);
        setTitle("谁能看见");
        showLeftIcon();
        setRightText("完成");
        setRightTextColor(getResources().getColor(R.color.blue));
        // Reads the choice back from the check images, testing public, home-visible and private in
        // that order, and stores the matching label under "fishPrivatediaodian". If no image is
        // visible the bundle stays empty but RESULT_OK is still set.
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (publicImage.getVisibility() == View.VISIBLE) {
                    bundle.putString("fishPrivatediaodian","公开");
                } else if(homeVisibleImage.getVisibility() == View.VISIBLE)  {
                    bundle.putString("fishPrivatediaodian", "主页可见");
                }else if(privateImage.getVisibility() == View.VISIBLE) {
                    bundle.putString("fishPrivatediaodian","仅自己可见");
                }
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
            }
        });
        publicText = (TextView)findViewById(R.id.gongkai1);
        homeVisibleText = (TextView)findViewById(R.id.gongkai2);
        privateText = (TextView)findViewById(R.id.gongkai3);
        publicImage = (ImageView)findViewById(R.id.image1);
        homeVisibleImage = (ImageView)findViewById(R.id.image2);
        privateImage = (ImageView)findViewById(R.id.image3);
        selectPublicLayout = (LinearLayout)findViewById(R.id.select_1);
        selectHomeVisibleLayout = (LinearLayout)findViewById(R.id.select_2);
        selectPrivateLayout = (LinearLayout)findViewById(R.id.select_3);
        selectPublicLayout.setOnClickListener(this);
        selectHomeVisibleLayout.setOnClickListener(this);
        selectPrivateLayout.setOnClickListener(this);
        setLeftTitleBarOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                SelectPrivateActivity.this.onBackPressed();
            }
        });
        // Shows only the image whose label equals releasePrivate; a null or unmatched label leaves
        // all three images as the layout inflates them.
        if (releasePrivate != null){
            if (releasePrivate.equals("公开")){
                publicImage.setVisibility(View.VISIBLE);
                homeVisibleImage.setVisibility(View.INVISIBLE);
                privateImage.setVisibility(View.INVISIBLE);
            }else if (releasePrivate.equals("主页可见")) {
                publicImage.setVisibility(View.INVISIBLE);
                homeVisibleImage.setVisibility(View.VISIBLE);
                privateImage.setVisibility(View.INVISIBLE);
            }else if (releasePrivate.equals("仅自己可见")){
                publicImage.setVisibility(View.INVISIBLE);
                homeVisibleImage.setVisibility(View.INVISIBLE);
                privateImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
    }

    @Override
    public void onClick(View v){
        // Each case makes exactly one image visible, which keeps the first-visible test in the
        // right-button handler unambiguous; taps on any other view change nothing.
        switch (v.getId()){
            case R.id.select_1:
                publicImage.setVisibility(View.VISIBLE);
                homeVisibleImage.setVisibility(View.INVISIBLE);
                privateImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.select_2:
                publicImage.setVisibility(View.INVISIBLE);
                homeVisibleImage.setVisibility(View.VISIBLE);
                privateImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.select_3:
                publicImage.setVisibility(View.INVISIBLE);
                homeVisibleImage.setVisibility(View.INVISIBLE);
                privateImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public Presenter createPresenter(){
        return null;
    }
}
