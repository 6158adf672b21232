/*
 * Shows three saved pictures and a bubble text passed in as extras, and shares whichever picture
 * is picked. onCreate loads each picture, sends every tap to onClick and starts with the first one
 * picked. A picture tap goes through select, which records the index in selected. The share button
 * reads that index to choose the file it sends along with the bubble text.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

import java.io.File;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shares the figure: its three pictures (the figure on its background, the whole scene, the figure
 * alone) and its bubble text. A tap picks a picture; the share button hands it on with the text.
 */
public class Girls_share_mbActivity extends CustomTitleBarActivity implements View.OnClickListener {

    /**
     * Image file paths from the extras "imagePath", "imagePath2" and "imagePath3"; each index
     * matches the view at the same index in pictures.
     */
    private final String[] paths = new String[3];
    private final ImageView[] pictures = new ImageView[3];
    private String bubble;
    /**
     * Index (0 to 2) of the picture the share button sends; onCreate sets it to 0 before any tap
     * can happen.
     */
    private int selected;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls_share_mb);
        hideSystemTitleBar();
        setTitle("分享形象");
        paths[0] = getIntent().getStringExtra("imagePath");
        paths[1] = getIntent().getStringExtra("imagePath2");
        paths[2] = getIntent().getStringExtra("imagePath3");
        bubble = getIntent().getStringExtra("paopao");
        pictures[0] = findViewById(R.id.share_iv1);
        pictures[1] = findViewById(R.id.share_iv2);
        pictures[2] = findViewById(R.id.share_iv3);
        for (int i = 0; i < 3; i++) {
            // Glide loads each file into its view; all three extras are expected to be set, since
            // each path is wrapped in a File.
            Glide.with(this).load(new File(paths[i])).into(pictures[i]);
            pictures[i].setOnClickListener(this);
        }
        ((TextView) findViewById(R.id.share_paopao_tv)).setText(bubble);
        findViewById(R.id.share_tv).setOnClickListener(this);
        select(0);
    }

    /**
     * Marks one picture as picked: it gets the selected state and full opacity, and the other two
     * are dimmed to half.
     */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < 3; i++) {
            pictures[i].setSelected(i == index);
            pictures[i].setAlpha(i == index ? 1f : 0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_iv1:
                select(0);
                break;
            case R.id.share_iv2:
                select(1);
                break;
            case R.id.share_iv3:
                select(2);
                break;
            case R.id.share_tv:
                OnekeyShare share = new OnekeyShare();
                share.setTitle("分享形象");
                // A missing bubble extra is sent as empty text instead of null.
                share.setText(bubble == null ? "" : bubble);
                share.setImagePath(paths[selected]);
                share.show(this);
                break;
            default:
        }
    }
}
