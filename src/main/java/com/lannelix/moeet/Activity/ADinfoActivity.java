/*
 * Shows one notice with a fixed title and a picture that Glide loads from the URL passed in the
 * launching intent.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

/** A notice: its picture (the extra "image", a URL) under the title bar. */
public class ADinfoActivity extends CustomTitleBarActivity {

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adinfo);
        setTitle("公告详情");
        // Glide.with(this) ties the load to this activity, so it is dropped if the activity is
        // destroyed first.
        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.adinfo_iv));
    }
}
