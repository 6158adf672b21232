/*
 * Shows the user's joined IM group chats in a pull-to-refresh list, and lets the user open a group
 * chat or, from level 2 up, create a new group. Group membership is fetched from the Hyphenate SDK
 * on a worker thread, which reports back through the handler. refreshGroupList then reads the
 * SDK's local group list and asks the presenter for avatars and names, which arrive in
 * setGroupList. setGroupList merges them with the avatar cache stored under GroupAvatar in the
 * UserInfo preferences, saves the result and rebuilds the adapter. EventBus events also trigger
 * reloads, so the registration made in onCreateView is undone in onDestroyView.
 */
package com.lannelix.moeet.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannelix.moeet.Activity.ChatActivity;
import com.lannelix.moeet.Activity.NewGroupActivity;
import com.lannelix.moeet.Bean.GroupBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.PrivateMessageListBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GroupPresenterImpl;
import com.lannelix.moeet.adapter.GroupListAdapter;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.event.GroupAvatarEvent;
import com.lannelix.moeet.event.GroupEvent;
import com.lannelix.moeet.event.GroupNameChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupsFragment extends BaseFragment implements AdapterView.OnItemClickListener, ActivityContracts.GroupView {
    private ListView listView;
    /**
     * Last list read from the SDK's local cache by refreshGroupList or reloadGroupList;
     * setGroupList hands whatever was read last to the adapter.
     */
    private List<EMGroup> joinedGroups;
    /**
     * Server group info plus any cached entries the server omitted, as merged and persisted by
     * setGroupList.
     */
    private List<GroupBean> groupBeans;
    private GroupListAdapter adapter;
    private int pageIndex =1;
    private View loadingLayout;
    private View noDataLayout;
    private SmartRefreshLayout refreshLayout;
    private List<PrivateMessageListBean> messageList;
    private int listSize;
    private String loginId;
    private String token;
    private ImageView emptyImage;
    private TextView createButton;
    // 上一次获取群列表的IM Group Id 列表
    private String  lastGroupIds;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent e) {
        // Guarded because refreshLayout is only assigned in onCreateView; autoRefresh fires the
        // refresh listener, so this runs the full two-request refresh.
        if(refreshLayout != null)
            refreshLayout.autoRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupNameChangeEvent e) {
        // Uses reloadGroupList instead of refreshGroupList because a rename leaves the id list
        // unchanged, and refreshGroupList would then skip the info request.
        reloadGroupList();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the views exist; onDestroyView unregisters, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        View v = inflater.inflate(R.layout.message_admire_me_fragment, null);
        // Both values are sent with every presenter request; loginid is passed through
        // Integer.parseInt, so it must hold a decimal integer or the call throws.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        listView = (ListView) v.findViewById(R.id.admire_listview);
        emptyImage = (ImageView) v.findViewById(R.id.kongbai_iv);
        createButton = (TextView) v.findViewById(R.id.chuangjian);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.platform_recommend_refreshlayout);
        // Load-more stays off; its listener below only increments pageIndex and starts no request.
        refreshLayout.setEnableLoadMore(false);
        messageList = new ArrayList<>();
        listSize = messageList.size();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh starts two independent requests: the SDK fetch on a worker thread and the
            // presenter's requestGroups call, which is made at once and does not wait for the
            // fetch.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //拉新增数据
                 new Thread(){
                     @Override
                     public void run() {
                         try {
                             // A blocking server call, so it runs off the main thread; on success
                             // it updates the SDK's local group list, which refreshGroupList reads
                             // when message 0 arrives, and message 1 reports failure.
                             EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                             handler.sendEmptyMessage(0);
                         } catch (HyphenateException e) {
                             e.printStackTrace();
                             handler.sendEmptyMessage(1);
                         }

                     }
                 }.start();
                ((ActivityContracts.GroupPresenter)presenter).requestGroups(Integer.parseInt(loginId),token);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;

            }
        });
        loadingLayout = v.findViewById(R.id.message_admire_me_fragment_loading_layout);
        noDataLayout = v.findViewById(R.id.message_admire_me_fragment_no_data);
        // Initial load when the view is created; it runs the same SDK fetch as a refresh, but
        // without the requestGroups call.
        new Thread(){
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    handler.sendEmptyMessage(0);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }

            }
        }.start();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(getContext(), ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("IsReceiver",0);
                // The adapter's items are cast to EMGroup; the group id travels as userId with
                // chatType 2, and request code 0 brings the result back to onActivityResult.
                intent.putExtra("userId", ((EMGroup) adapter.getItem(position)).getGroupId());
                startActivityForResult(intent, 0);
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level defaults to 0 when unset; only level 2 and above passes level>1, so for
                // example level 1 gets the toast instead.
                int level =  SPUtils.getInstance("UserInfo").getInt("level", 0);
                if (level>1){
                    startActivity(new Intent(getContext(), NewGroupActivity.class));
                }else {
                    ToastUtils.showShort("等级达到2级才可创建群聊");
                }

            }
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from ChatActivity triggers a refresh.
        if (resultCode==Activity.RESULT_OK){
            refreshLayout.autoRefresh();
        }
    }

    /**
     * A Handler built with no Looper binds to the looper of the thread that creates the fragment;
     * the worker threads post to it so the view work below does not run on them.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both finish calls run before the switch, so the spinner stops on success and failure
            // alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    refreshGroupList();
                    break;
                case 1:
                    // The toast fails, for example, when getContext() is null because the fragment
                    // is detached, and that failure is swallowed.
                    try {
                        Toast.makeText(getContext(), R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * 根据群列表加载群头像和名称
     */
    public void refreshGroupList() {
        // 构造群ID列表，查询群头像和名称
        this.joinedGroups = EMClient.getInstance().groupManager().getAllGroups();
         // A null or empty group list falls through to the empty state with the create button.
         if (this.joinedGroups != null && this.joinedGroups.size() > 0) {
            List<String> imGroupIdList = new ArrayList<String>();
            for (int i = 0; i < this.joinedGroups.size(); i++) {
                imGroupIdList.add(this.joinedGroups.get(i).getGroupId());
            }
            // The id list's toString gives a string such as "[g1, g2]", and group info is
            // requested only when that string differs from the last one sent; a refresh with the
            // same groups in the same order skips the request. lastGroupIds is updated only when a
            // request is actually sent, so a null presenter makes the next call try again.
            if (presenter != null && (StringUtils.isEmpty(this.lastGroupIds) || !this.lastGroupIds.equals(imGroupIdList.toString()))) {
                ((ActivityContracts.GroupPresenter) presenter).requestGroupInfo(Integer.parseInt(loginId), token, imGroupIdList.toString());
                this.lastGroupIds = imGroupIdList.toString();
            }
            // Redraws the current adapter; setGroupList replaces it once the requested info
            // arrives.
            if (adapter != null)
                adapter.notifyDataSetChanged();


            emptyImage.setVisibility(View.GONE);
            createButton.setVisibility(View.GONE);
        } else {

            emptyImage.setVisibility(View.VISIBLE);
            createButton.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                // Only runs while attached; with no groups the adapter gets null group info, so
                // the list shows nothing beneath the empty image.
                adapter = new GroupListAdapter(getContext(), 1, joinedGroups,null);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Same flow as refreshGroupList, but it always requests group info whatever lastGroupIds
     * holds, while still recording the ids it sent.
     */
    public void reloadGroupList(){
        this.joinedGroups = EMClient.getInstance().groupManager().getAllGroups();
        if (this.joinedGroups != null && this.joinedGroups.size() > 0) {
            List<String> imGroupIdList = new ArrayList<String>();
            for (int i = 0; i < this.joinedGroups.size(); i++) {
                imGroupIdList.add(this.joinedGroups.get(i).getGroupId());
            }
            if (presenter != null ) {
                ((ActivityContracts.GroupPresenter) presenter).requestGroupInfo(Integer.parseInt(loginId), token, imGroupIdList.toString());
                this.lastGroupIds = imGroupIdList.toString();
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();


            emptyImage.setVisibility(View.GONE);
            createButton.setVisibility(View.GONE);
        } else {

            emptyImage.setVisibility(View.VISIBLE);
            createButton.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                adapter = new GroupListAdapter(getContext(), 1, joinedGroups,null);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setQiNiuData(ImageTokenBean bean) {

    }

    @Override
    public void setCreatSucess(boolean isSucess) {

    }

    @Override
    public void setreportSucess(boolean isSucess) {

    }

    @Override
    public void setdeleSucess(boolean isSucess) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    public ActivityContracts.GroupPresenter createPresenter() {
        return new GroupPresenterImpl(this);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it a recreated view would register
        // the same subscriber a second time, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setGroupList(List groups) {
        // The raw List is taken to hold this package's GroupBean elements, as the loop below reads
        // them that way.
        this.groupBeans = groups;
        try {
            String groupAvatars = SPUtils.getInstance("UserInfo").getString("GroupAvatar");
            if (!StringUtils.isEmpty(groupAvatars)) {
                Gson gson = new Gson();
                // The cache is written below from this package's GroupBean list but read back as
                // the easeui GroupBean type, so Gson maps the two only where their field names
                // match.
                List<com.hyphenate.easeui.domain.GroupBean> storedGroups = gson.fromJson(groupAvatars, new TypeToken<List<com.hyphenate.easeui.domain.GroupBean>>() {
                }.getType());
                // Merging happens only when both the cache and the server list are non-empty;
                // cached groups whose im_group_id the server did not return are appended.
                if (storedGroups != null && storedGroups.size() > 0 &&groupBeans.size()>0) {
                    for (int i = 0; i < storedGroups.size(); i++) {
                        boolean isAdd = false;
                        for (int j = 0; j < groupBeans.size(); j++) {
                            if (StringUtils.equals(storedGroups.get(i).getIm_group_id(), groupBeans.get(j).getIm_group_id())) {
                                isAdd = true;
                            }
                        }
                        // Example: the server returns A and B and the cache holds B and C, so C is
                        // copied in and the list becomes A, B, C.
                        if (!isAdd) {
                            GroupBean groupBean = new GroupBean();
                            groupBean.setAvatar(storedGroups.get(i).getAvatar());
                            groupBean.setGroup_id(storedGroups.get(i).getGroup_id());
                            groupBean.setIm_group_id(storedGroups.get(i).getIm_group_id());
                            groupBean.setName(storedGroups.get(i).getName());
                            groupBeans.add(groupBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Runs even if the stored cache cannot be read, so the new list replaces it. The adapter
        // pairs the current joinedGroups with groupBeans.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(groupBeans);
        SPUtils.getInstance("UserInfo").put("GroupAvatar", jsonStr);
        // Posted only after the merged list is saved under GroupAvatar.
        EventBus.getDefault().post(new GroupAvatarEvent(""));
        // A new adapter is built on every response rather than updating the old one.
        adapter = new GroupListAdapter(getContext(), 1, joinedGroups, groupBeans);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
