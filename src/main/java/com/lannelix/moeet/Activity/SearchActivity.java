/*
 * Searches by keyword: the user types into the field and taps the cancel text to run the search.
 * Past keywords are saved as a JSON string list under "searchlist" in the "UserInfo" preferences
 * and are shown whenever the field is empty. Results come back through setSearchAll, which hides
 * the history and either shows an empty-state layout or hands the data to a SearchAllFragment held
 * in the container. setMan shows or clears a single user card for an ID lookup. historyList is
 * shared by the search tap, showHistory, the clear-all dialog and each history row's delete
 * button, and the first two reload it from preferences before using it.
 */
package com.lannelix.moeet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.moeet.Bean.BlackManBean;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.SearchEMBean;
import com.lannelix.moeet.Bean.SearchUserBean;
import com.lannelix.moeet.Fragment.SearchAllFragment;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.DiyPurBuilderUtils;
import com.lannelix.moeet.Weight.CircleImageView;
import com.lannelix.moeet.Weight.ConfirmDialog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.SearchPresenterImpl;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity implements ActivityContracts.SearchView {
    /**
     * loginId and token come from the "UserInfo" preferences and are passed with every presenter
     * call; loginId must parse as an int.
     */
    private String loginId;
    private String token;
    private SearchAllFragment searchAllFragment;
    private EditText searchEditText;
    private TextView cancelTv, nickNameTv, searchIdTv, searchIdResultTv;
    private LinearLayout emptyLayout;
    private FrameLayout resultContainer;
    private ListView historyListView;
    private RelativeLayout userLayout;
    private CircleImageView avatarImage;
    private ImageView backImage;
    private Gson gson;
    /**
     * In-memory copy of the saved keyword history, newest first and kept to ten entries by the
     * search tap; it stays null until first loaded.
     */
    private List<String> historyList;
    private List<BlackManBean> blackManList;
    private int selectedIndex = -1;
    private int searchType = 1;
    private Handler handler = new Handler();

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ActivityContracts.SearchPresenter createPresenter() {
        return new SearchPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        // When StringUtils.isEmpty(loginId) is true the activity returns here. No views are bound, no fragment is
        // added and no initial load runs, so none of the listeners set up later exist.
        if (StringUtils.isEmpty(loginId)) {
            return;
        }

        initViews();
        blackManList = new ArrayList<>();
        searchAllFragment = new SearchAllFragment();
        // The fragment receives the extras this activity was started with and is added only once;
        // later results reach it through loadSearchResults, and the initial data is requested
        // right after the add.
        searchAllFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, searchAllFragment).commit();
        ((ActivityContracts.SearchPresenter) presenter).loadInitData(Integer.parseInt(loginId), token);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 80 that carries data is passed on to
        // DiyPurBuilderUtils.setUriData; anything else is ignored.
        if (resultCode == RESULT_OK && requestCode == 80 && data != null) {
            DiyPurBuilderUtils.setUriData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        gson = new Gson();
        searchEditText = (EditText) findViewById(R.id.et);
        cancelTv = (TextView) findViewById(R.id.search_cannel);
        emptyLayout = (LinearLayout) findViewById(R.id.search_ll);
        avatarImage = (CircleImageView) findViewById(R.id.avatar_iv);
        searchIdResultTv = (TextView) findViewById(R.id.search_id_tv);
        nickNameTv = (TextView) findViewById(R.id.nick_name_tv);
        searchIdTv = (TextView) findViewById(R.id.search_tv_id);
        userLayout = (RelativeLayout) findViewById(R.id.search_user);
        backImage = (ImageView) findViewById(R.id.search_fanhui_iv);
        resultContainer = (FrameLayout) findViewById(R.id.container);
        historyListView = (ListView) findViewById(R.id.lishi_lv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field does nothing; otherwise the typed text is sent to searchAll, as
                // both text arguments along with 1, and is then recorded in the history.
                if (searchEditText.getText().toString().length() > 0) {
                    //搜索
                    ((ActivityContracts.SearchPresenter) presenter).searchAll(Integer.parseInt(loginId), token, searchEditText.getText().toString(), 1, searchEditText.getText().toString());
                    //保存搜索关键词
                    String datas = SPUtils.getInstance("UserInfo").getString("searchlist");
                    // History is re-read from preferences before the edit; if the saved string is
                    // empty, the current in-memory list is used, or a new empty one when that is
                    // null.
                    if (!StringUtils.isEmpty(datas)) {
                        historyList = gson.fromJson(datas, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    if (historyList.size() > 0) {
                        // This local variable hides the field of the same name; it ends on the
                        // last index whose entry equals the text, and that one entry is removed so
                        // the keyword is not stored twice.
                        int selectedIndex = -1;
                        for (int i = 0; i < historyList.size(); i++) {
                            if (historyList.get(i).equals(searchEditText.getText().toString())) {
                                selectedIndex = i;
                            }
                        }
                        if (selectedIndex != -1) {
                            historyList.remove(selectedIndex);
                        }
                    }
                    // Keeps the saved list at ten: with ten entries, the tenth is dropped before
                    // the new keyword is inserted at the front, so [k1..k10] plus k11 becomes
                    // [k11, k1..k9].
                    if (historyList.size() > 9) {
                        historyList.remove(9);
                    }
                    historyList.add(0, searchEditText.getText().toString());
                    String json = gson.toJson(historyList);
                    SPUtils.getInstance("UserInfo").put("searchlist", json);
                }

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Emptying the field shows the history again without needing a change of focus.
                if (content.length() == 0) {
                    showHistory();
                }
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus with an empty field also shows the history; losing focus does
                // nothing, so the history stays until a search hides it.
                if (hasFocus) {
                    String content = searchEditText.getText().toString();
                    if (content.length() == 0) {
                        showHistory();
                    }
                }
            }
        });
        // The header and footer are inflated against the list without being attached and are then
        // added once; the footer acts as the clear-all button.
        View footerView = getLayoutInflater().inflate(R.layout.list_item_lishi_clear, historyListView, false);
        View headerView = getLayoutInflater().inflate(R.layout.list_item_lishi_header, historyListView, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                confirmDialog.init();
                confirmDialog.setMessageVisible(true).setMessage("确定清空搜索历史吗?").setDialogWidth(700)
                        .setCancelOutside(true).setCancelVisible(true)
                        .setMessageColor(getResources().getColor(R.color.textgreyctcolor)).setCancelVisible(true).setCancelText("取消").setConfirmText("确定").setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                }).setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming clears the list and saves it as an empty JSON list, which
                        // showHistory then finds empty and does not show; if the history was never
                        // loaded, only the dialog closes.
                        if (historyList != null) {
                            historyList.clear();
                            String json = gson.toJson(historyList);
                            SPUtils.getInstance("UserInfo").put("searchlist", json);
                            historyListView.setVisibility(View.GONE);
                        }
                        confirmDialog.dismiss();
                    }
                }).show();
            }
        });
        historyListView.addFooterView(footerView);
        historyListView.addHeaderView(headerView);
    }

    /**
     * 显示搜索历史
     */

    private void showHistory() {
        // Every call re-reads and re-parses the saved list and builds a new adapter, so the rows
        // show what is stored; when nothing is stored or the list is empty, the views are left as
        // they are.
        String datas = SPUtils.getInstance("UserInfo").getString("searchlist");
        if (!StringUtils.isEmpty(datas)) {
            historyList = gson.fromJson(datas, new TypeToken<List<String>>() {
            }.getType());
            if (historyList != null && historyList.size() > 0) {
                resultContainer.setVisibility(View.GONE);
                historyListView.setVisibility(View.VISIBLE);
                SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(context, R.layout.list_item_lishi, historyList);
                historyListView.setAdapter(historyAdapter);
                historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Because of the header and footer, the ListView wraps the adapter and
                        // positions count the header row; tapping the header gives null, which the
                        // isEmpty check skips.
                        String key = (String) adapterView.getAdapter().getItem(position);
                        if (!StringUtils.isEmpty(key)) {
                            ((ActivityContracts.SearchPresenter) presenter).searchAll(Integer.parseInt(loginId), token, key, 1, key);
                        }
                    }
                });
            }
        }


    }

    /**
     * Each row shows a keyword with a delete button, and a fresh view is inflated for every row
     * instead of reusing convertView.
     */
    public class SearchHistoryAdapter extends ArrayAdapter {
        private final int layoutRes;

        public SearchHistoryAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            this.layoutRes = resource;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String content = (String) getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(layoutRes, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.text);
            ImageView cancelImage = (ImageView) view.findViewById(R.id.close_iv);
            textView.setText(content);
            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's text is removed from historyList, which a search since may have
                    // replaced with a newer list, and from the rows shown. The removal is saved
                    // before the list refreshes.
                    historyList.remove(content);
                    SearchHistoryAdapter.this.remove(content);
                    String datas = gson.toJson(historyList);
                    SPUtils.getInstance("UserInfo").put("searchlist", datas);
                    // When the last keyword goes, the whole list is hidden, header and footer
                    // included.
                    if (historyList.size() == 0) {
                        historyListView.setVisibility(View.GONE);
                    }
                    SearchHistoryAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    @Override
    public void setSearchAll(SearchAllBean all, String keyword) {
        super.setSearchAll(all, keyword);
        if (all != null) {
            historyListView.setVisibility(View.GONE);
            // Any exception from the checks below or from the fragment is caught and dropped, so
            // the screen keeps whatever visibility it had reached.
            try {
                // A result counts as empty only when all six collections are null or empty.
                if ((all.getTopic() == null || all.getTopic().size() == 0) && (all.getUsers() == null || all.getUsers().size() == 0) && (all.getList() == null || all.getList().size() == 0)
                        && (all.getUser_star() == null || all.getUser_star().size() == 0) && (all.getTopic_list() == null || all.getTopic_list().size() == 0)
                        && (all.getShop_tag() == null || all.getShop_tag().size() == 0)) {
                    // With a null keyword an empty result changes nothing on screen; with a
                    // keyword, the empty-state layout takes the place of the results.
                    if (keyword != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        resultContainer.setVisibility(View.GONE);
                    }
                } else {
                    //有搜索内容
                    emptyLayout.setVisibility(View.GONE);
                    resultContainer.setVisibility(View.VISIBLE);
                    // Non-empty results are drawn by the fragment added in onCreate.
                    searchAllFragment.loadSearchResults(all, keyword);
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void setMan(SearchUserBean userBean, String keyword) {
        if (userBean != null) {
            // A found user shows the card with the searched keyword as its ID, and tapping the
            // card opens OtherDongTaiActivity with the user's id parsed to an int.
            userLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            nickNameTv.setText(userBean.getNick_name());
            searchIdTv.setText("ID: " + keyword);
            Glide.with(this).load(userBean.getAvatar()).into(avatarImage);
            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(loginId)) {
                        Intent intent = new Intent(SearchActivity.this, OtherDongTaiActivity.class);
                        intent.putExtra("userId", Integer.parseInt(userBean.getId()));
                        startActivity(intent);
                    }
                }
            });
        } else {
            // When no user is found, the card is hidden and the empty layout shows the keyword in
            // curly quotes, along with a failure toast.
            userLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            searchIdResultTv.setText("\u201c" + keyword + "\u201d");
            ToastUtils.showShort("查找失败,请检查ID号码!");
        }
    }

    @Override
    public void setManEM(SearchEMBean searchEMBean) {

    }
}
