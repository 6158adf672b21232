/*
 * Lets the user pick a nearby place using the AMap location and POI search APIs, and returns the
 * choice to the caller. Location starts in onCreate; the first good fix bounds the current POI
 * search to a circle around the device, starts it and stops location, so each search uses one fix.
 * Typing a keyword replaces the query and restarts location, which starts a keyword search around
 * the next fix. Results fill poiItems behind a place-free first row, and tapping a row sets the
 * result and finishes.
 */
package com.lannelix.moeet.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectPositionActivity extends CustomTitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AMapLocationListener, PoiSearch.OnPoiSearchListener{
    public AMapLocationClientOption locationOption = null;
    private EditText searchEditText;
    private ListView listView;
    private PoiSearch.Query poiSearchQuery;
    private PoiSearch poiSearch;
    public AMapLocationClient locationClient = null;
    private ArrayList<PoiItem> poiItems;
    private BaseAdapter adapter;
    private String releasePrivate;
    private boolean isOpen;

    /**
     * The context must be an Activity, since it is cast for startActivityForResult; the caller
     * receives the choice in onActivityResult under request code 20003.
     */
    public static void start(Context context, String releasePrivate){
        Intent intent = new Intent(context,SelectPositionActivity.class);
        intent.putExtra("releasePrivate",releasePrivate);
        ((Activity)context).startActivityForResult(intent,20003);
        ((Activity) context).overridePendingTransition(R.anim.in_from_top, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_position_activity);
        releasePrivate = getIntent().getStringExtra("releasePrivate");
        isOpen = getIntent().getBooleanExtra("isOpen",true);
        setTitle("谁能看见");
        showLeftIcon();
        poiItems = new ArrayList<>();
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        // Asks for a fix every 2000 ms in high-accuracy mode, but onLocationChanged stops location
        // after the first successful fix.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000L);
        locationClient.setLocationOption(locationOption);
        // The first query has an empty keyword and asks for page 1 with 10 items per page.
        poiSearchQuery = new PoiSearch.Query("", "", "");
        poiSearchQuery.setPageSize(10);
        poiSearchQuery.setPageNum(1);
        poiSearch = new PoiSearch(this, poiSearchQuery);
        poiSearch.setOnPoiSearchListener(this);
        locationClient.startLocation();
        searchEditText = (EditText)findViewById(R.id.fishmen_search_tv);
        listView = (ListView)findViewById(R.id.searche_listview);
        // Row 0 always uses the separate item0 layout and shows no POI fields; every other row
        // shows the title and snippet of the item at its index, which after onPoiSearched is
        // result index position - 1. Views are inflated anew on each call, without reusing
        // convertView.
        adapter = new BaseAdapter() {
            @Override
            public int getCount(){
                return poiItems.size();
            }

            @Override
            public Object getItem(int position){
                return poiItems.get(position);
            }

            @Override
            public long getItemId(int position){
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                View v;
                if(position == 0){
                    v = View.inflate(context,R.layout.select_position_item0,null);
                }else {
                    v = View.inflate(context,R.layout.select_position_item,null);
                    TextView titleTv = (TextView)v.findViewById(R.id.title_tv);
                    TextView detailTv = (TextView)v.findViewById(R.id.detail_tv);
                    titleTv.setText(poiItems.get(position).getTitle());
                    detailTv.setText(poiItems.get(position).getSnippet());
                }
                return v;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Each edit, even a single typed character, calls doSearch, so the query may be replaced
        // several times before a fix arrives; only the one current when the fix comes is searched.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doSearch();
            }
        });

        setLeftTitleBarOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                SelectPositionActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Removes every space, so "  a b " becomes "ab"; an empty key does nothing and keeps the
     * current list. Otherwise location is stopped and restarted around the swap so the new
     * PoiSearch, not the old one, runs on the next fix.
     */
    private void doSearch(){
        String key = searchEditText.getText().toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(key)){
            locationClient.stopLocation();
            poiSearchQuery = new PoiSearch.Query(key, "", "");
            poiSearch = new PoiSearch(this, poiSearchQuery);
            poiSearch.setOnPoiSearchListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location){
        if (location != null) {
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                location.getLatitude();
                location.getLongitude();
                location.getAccuracy();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));
                // Bounds the search to a 1000-metre circle around the fix, then stops location so
                // later fixes do not start further searches.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(),location.getLongitude()),1000));
                poiSearch.searchPOIAsyn();
                locationClient.stopLocation();
            } else {
                // A failed fix is only logged; location keeps running at its interval, so a later
                // good fix can still trigger the search.
                Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode){
        // A failed search (any code but Amap's 1000) brings no result and leaves the rows as they are.
        if (rcode != 1000) {
            return;
        }
        // Rebuilds the list from the new page: clears old rows, adds the results and inserts a
        // placeholder at index 0 so row 0 stands for choosing no place. For example, 3 results
        // give 4 rows.
        poiItems.clear();
        poiItems.addAll(result.getPois());
        poiItems.add(0,new PoiItem("",new LatLonPoint(1,1),"",""));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the fixes that startLocation asked for, whether or not one has come.
        locationClient.onDestroy();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode){

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Row 0 returns RESULT_OK with a null "position" extra; any other row returns its
        // longitude under "longitu", its latitude, and its title as "position". Both paths finish
        // without the slide-out animation used by onBackPressed.
        if(position == 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("position",null);
            setResult(RESULT_OK,new Intent().putExtras(bundle));
        }else{
            Bundle bundle = new Bundle();
            bundle.putDouble("longitu",poiItems.get(position).getLatLonPoint().getLongitude());
            bundle.putDouble("latitude",poiItems.get(position).getLatLonPoint().getLatitude());
            bundle.putString("position",poiItems.get(position).getTitle());
            setResult(RESULT_OK,new Intent().putExtras(bundle));
        }
        finish();
    }

    @Override
    public Presenter createPresenter(){
        return null;
    }
}
