/*
 * A fragment that shows a paged feed of posts, either for another user or for the logged-in user,
 * in a RecyclerView driven by RefereshRecyclerViewAdapter. onCreateView reads the login
 * credentials from shared preferences and picks pageSource, which decides which GirlsPresenter
 * endpoint feeds the list. It then asks for the first data. Presenter callbacks such as
 * setUserHomeData, setDongTaiList and setQiNiuData fill shared fields and the dongTaiList that the
 * adapter renders. Load-more raises pageNo, and setDongTaiList appends each page or rolls the page
 * back. Item actions (like, follow, delete, pin) change the local list at once, call the presenter
 * and broadcast changes over EventBus. setUserIdAndName should be called before the view is
 * created, because onCreateView reads userId and targetNickname.
 */
package com.lannelix.moeet.Fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannelix.moeet.Activity.ChartActivity;
import com.lannelix.moeet.Activity.ChatActivity;
import com.lannelix.moeet.Activity.DongTaiXiangQingActivity;
import com.lannelix.moeet.Activity.HuiYuanActivity;
import com.lannelix.moeet.Activity.OtherDongTaiActivity;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.DressDetailBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.QiNiuDomainBean;
import com.lannelix.moeet.Bean.TZDetails;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.DiyPurBuilderUtils;
import com.lannelix.moeet.Weight.BusinessCardDialog;
import com.lannelix.moeet.Weight.ConfirmDialog;
import com.lannelix.moeet.Weight.DongTaiOptionHelper;
import com.lannelix.moeet.Weight.MoreMenuDialog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;
import com.lannelix.moeet.mvp.GirlsPresenter;
import com.lannelix.moeet.adapter.DongTaiItemClickListener;
import com.lannelix.moeet.adapter.DongTaiItemGuanZhuListener;
import com.lannelix.moeet.adapter.DongTaiItemMoreListener;
import com.lannelix.moeet.adapter.RefereshRecyclerViewAdapter;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.cache.UserCacheManager;
import com.lannelix.moeet.converter.LoadingDialog;
import com.lannelix.moeet.converter.QiniuUploader;
import com.lannelix.moeet.event.DeleOrMoveUserEvent;
import com.lannelix.moeet.event.DianZanEvent;
import com.lannelix.moeet.event.GuanZhuEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several presenter view contracts and adapter listeners, so many callbacks below have
 * empty bodies and only the feed, profile, like, follow, pin, delete and upload paths do work.
 */
public class OtherDongTaiFragment extends BaseFragment implements View.OnClickListener, QiniuUploader.UploadCallback, ActivityContracts.DongTaiListCallback, ActivityContracts.PaiHangBangView,DongTaiItemClickListener, DongTaiItemGuanZhuListener,DongTaiItemMoreListener
{
    private View rootView;

    private RecyclerView recyclerView;
    private RefereshRecyclerViewAdapter dongTaiAdapter;
    /**
     * The adapter is given this same list instance, so every add, remove or clear here must be
     * followed by a notify call for the RecyclerView to show it.
     */
    private List<Dongtai> dongTaiList;
    /**
     * The current page, 1-based. It is only ever reset to 1 by refreshData, setTopSucess and
     * setDongTaiData.
     */
    private int pageNo = 1;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. setDongTaiList uses it to post finishRefresh/finishLoadMore after the
     * list update.
     */
    private Handler handler = new Handler();
    private String token, loginId, loginNickname;
    private RelativeLayout emptyLayout;
    /**
     * Remembers the counter tapped in onLikeCountClick so setaddUserLike can bump it when the
     * server answers. Only the most recent view is kept.
     */
    private TextView likeCountView;
    private RefreshLayout refreshLayout;
    private DongTaiActionHelper dongTaiHelper;
    private ImageView emptyImage;
    private ArrayList<String> picList = new ArrayList<>();
    private UserInfoBean userInfo;
    private ImageTokenBean imageToken;
    private Uri uploadUri;
    private LoadingDialog progressView;
    private DongTaiOptionHelper optionHelper;
    /**
     * True for a first load or reload and set to false once load-more runs. setDongTaiList reads
     * it to decide whether to notify the adapter.
     */
    private boolean refreshing = true;
    /**
     * Sized to a dp_54 square in onCreateView.
     */
    private Drawable zanDrawable;
    private String showImg;
    /**
     * Holds one of two values, "OtherDongTaiActivity" or "MyFragment". It chooses between the
     * other-user and own-feed endpoints and is also handed to the adapter.
     */
    private String pageSource="OtherDongTaiActivity";


    /**
     * Every request below casts the inherited presenter field to GirlsPresenter, so initPresenter
     * must keep returning this type.
     */
    public GirlsPresenter createPresenter() {
        return new GirlsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.other_fragment, container, false);
        // EventBus needs at least one @Subscribe method on the registered object; the two
        // onMessageEvent handlers satisfy this.
        EventBus.getDefault().register(this);
        // loginId is passed through Integer.parseInt before every request, so it must be a numeric
        // string or those calls throw NumberFormatException.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        loginNickname = SPUtils.getInstance("UserInfo").getString("nickname");
        recyclerView = rootView.findViewById(R.id.platform_recommend_listview);
        emptyImage = rootView.findViewById(R.id.kongbai_iv2);
        emptyLayout = rootView.findViewById(R.id.platform_attention_loading_view_layout2);
        refreshLayout = rootView.findViewById(R.id.platform_recommend_refreshlayout);
        dongTaiList = new ArrayList<Dongtai>();
        // Must run before the adapter is built, since the adapter constructor receives pageSource.
        resolvePageSource();
        dongTaiAdapter = new RefereshRecyclerViewAdapter(context, dongTaiList, loginId,pageSource);
        dongTaiAdapter.setOnItemClickListener(this);
        dongTaiAdapter.setOnItemGuanZhuClickListener(this);
        dongTaiAdapter.setOnItemMoreClickListener(this);
        // targetNickname is null here unless setUserIdAndName ran first.
        dongTaiAdapter.setNickName(targetNickname);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dongTaiAdapter);
        // The first page or profile request goes out before the load-more listener is attached.
        loadDongTaiList();
        // Pull-to-refresh is turned off, so only load-more is driven by the layout. Full reloads
        // go through refreshData or setTopSucess.
        refreshLayout.setEnableRefresh(false);
        // Load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // The page is advanced before the request; setDongTaiList decrements it again if
                // that page comes back empty.
                pageNo++;
                // Marks the response as a load-more, so setDongTaiList always notifies the adapter
                // for it.
                refreshing = false;
                // The other-user branch uses the current userId, which setUserHomeData may have
                // replaced with the server's id after a lookup by nickname.
                if (pageSource.equals("OtherDongTaiActivity")){
                    ((GirlsPresenter) presenter).getUserDongTaiList(Integer.parseInt(loginId), token,userId,pageNo);
                }else{
                    ((GirlsPresenter) presenter).getMyDongTaiList(Integer.parseInt(loginId), token, pageNo);
                }
            }
        });
        ((GirlsPresenter) presenter).getImageToken(Integer.parseInt(loginId), token);
        // Handles collect and purchase actions for this fragment; it is passed to
        // DiyPurBuilderUtils in the detail callbacks.
        dongTaiHelper=new DongTaiActionHelper(this);
        // getDimension returns pixels as a float, truncated to int for the bounds.
        float zanSize=context.getResources().getDimension(R.dimen.dp_54);
        zanDrawable = context.getResources().getDrawable(R.mipmap.trzy_ic_zan_h);
        zanDrawable.setBounds(0,0,(int)zanSize,(int)zanSize);
        return rootView;
    }

    @Override
    public BasePresenter initPresenter()
    {
        return createPresenter();
    }

    /**
     * Resets to page 1 and clears the list with a notify before reloading, so stale items
     * disappear at once. Load-more is enabled again in case an empty page had disabled it.
     */
    public void refreshData(){
            pageNo = 1;
            dongTaiList.clear();
            dongTaiAdapter.notifyDataSetChanged();
            refreshing = true;
            refreshLayout.setEnableLoadMore(true);
            loadDongTaiList();
    }

    // The logged-in user's own page is shown like "MyFragment"
    private void resolvePageSource() {
        // If loginId is not numeric, parseInt throws, the catch swallows it, and pageSource keeps
        // its default "OtherDongTaiActivity". Example: userId 0 and targetNickname equal to the
        // stored nickname gives "MyFragment". userId 0 with a different nickname gives
        // "OtherDongTaiActivity".
        try {
            if (userId!= Integer.parseInt(loginId)){
                if (!StringUtils.isEmpty(targetNickname)&&targetNickname.equals(loginNickname)){
                    pageSource="MyFragment";
                }else{
                    pageSource = "OtherDongTaiActivity";
                }
            }else{
                pageSource="MyFragment";
            }

        } catch (Exception e) {
        }
    }


    /**
     * In other-user mode it fetches the profile by id when userId is non-zero, falls back to the
     * nickname, and sends nothing when both are missing. In own mode it requests page pageNo of
     * the own list.
     */
    private void loadDongTaiList() {
        if (pageSource.equals("OtherDongTaiActivity")){
            if (userId != 0) {
                ((GirlsPresenter) presenter).getUserHome(Integer.parseInt(loginId), token,userId);
            } else if (!StringUtils.isEmpty(targetNickname)) {
                ((GirlsPresenter) presenter).getUserHomeByName(Integer.parseInt(loginId), token,targetNickname);
            }
        }else{
            ((GirlsPresenter) presenter).getMyDongTaiList(Integer.parseInt(loginId), token, pageNo);
        }

    }

    @Override
    public void onClick(View v)
    {
    }


    @Override
    public void onItemClick(int position)
    {
        // A bad position or a missing id makes the tap do nothing, because the exception is
        // swallowed.
        try
        {
            Intent intent = new Intent(context, DongTaiXiangQingActivity.class);
            intent.putExtra("id", dongTaiList.get(position).getId());
            startActivity(intent);
        } catch (Exception e)
        {
        }
    }

    @Override
    public void setUserHomeData(UsesrHomeBean bean)
    {
        if (bean != null)
        {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setAvatar(bean.getAvatar());
            userInfoBean.setGender(bean.getGender());
            userInfoBean.setNick_name(bean.getNick_name());
            userInfoBean.setFans(bean.getFans());
            userInfoBean.setFollow(bean.getFollower());
            userInfoBean.setUnique_id(bean.getUnique_id());
            userInfoBean.setDesign_img(bean.getDesign_img());
            userInfoBean.setId(bean.getId());
            userInfoBean.setIs_follow(bean.getIs_follow());
            userInfoBean.setFollower(bean.getFollower());
            userInfoBean.setLiked(bean.getLiked());
            userInfoBean.setIntroduce(bean.getIntroduce());
            userInfoBean.setSource(bean.getSource());
            userInfoBean.setHead_tag(bean.getHead_tag());
            userInfoBean.setIs_shop(bean.getIs_shop());
            userInfoBean.setIs_friends(bean.getIs_friends());
            // is_vip arrives as a string here and is parsed, so a non-numeric value throws.
            userInfoBean.setIs_vip(Integer.parseInt(bean.getIs_vip()));
            userInfoBean.setIs_black(bean.getIs_black());
            userInfoBean.setIs_shield(bean.getIs_shield());
            userInfoBean.setIs_forbid(bean.getIs_forbid());
            userInfoBean.setIs_locked(bean.getIs_locked());
            userInfoBean.setAlias(bean.getAlias());
            userInfoBean.setLevel(bean.getLevel());
            userInfoBean.setIs_reject_friends(bean.getIs_reject_friends());
            userInfoBean.setNameplate(bean.getNameplate());
            // Replaces userId with the server's id. A page opened by nickname (userId 0) therefore
            // switches to the id path on later loads and load-more.
            userId=Integer.parseInt(bean.getId());
            // Kept for onShowCard, the only reader.
            showImg=bean.getShow_img();
            // In own mode the profile header is not pushed to the adapter, and userInfo stays
            // unset.
            if (!pageSource.equals("MyFragment")){
                setUserInfo(userInfoBean);
            }

        } else
        {
            // A null profile switches to the empty state: both refresh and load-more are disabled
            // and the placeholder image is loaded with Glide.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            dongTaiAdapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.kongbaiye_kongkong).into(emptyImage);
        }
    }

    @Override
    public void setIsPurSucess(boolean sucess, String msg, int position)
    {
       // The result is shown through the base fragment's onShowDialog; position is unused.
       onShowDialog(sucess,msg);
    }

    @Override
    public void onItemShareClick(int position)
    {
        dongTaiHelper.addCollect(Integer.parseInt(loginId), token, position,0);
    }

    @Override
    public void setDetailData(DressDetailBean dressDetailBean, int position)
    {
        if (dressDetailBean!=null){
            // DiyPurBuilderUtils.Show takes either a dress detail or TZDetails, with the other
            // argument null. imageToken stays null until setQiNiuData has delivered a token.
            DiyPurBuilderUtils.Show(loginId,token,dongTaiHelper,getActivity(),position,dressDetailBean,imageToken,null);
        }
    }

    @Override
    public void onLikeClick(ImageView imageView, int dataType, String postId, int isLike, int position, TextView likeCountTxt)
    {
        // isLike 0 means the post is not yet liked. The icon, count and list item are updated at
        // once, without waiting for the server.
        if (isLike == 0)
        {
            ((GirlsPresenter) presenter).addLike(Integer.parseInt(loginId), token, 1, Integer.parseInt(postId), position);
            imageView.setImageResource(R.mipmap.dongtai_ic_zan_h);
            // The text and the stored count are both derived from the count before it changes, so
            // a stored "12" shows "13" and is then stored as "13".
            likeCountTxt.setText("" + (Integer.parseInt(dongTaiList.get(position).getLiked()) + 1));
            dongTaiList.get(position).setIs_liked(1);
            dongTaiList.get(position).setLiked("" + (Integer.parseInt(dongTaiList.get(position).getLiked()) + 1));
            EventBus.getDefault().post(new DianZanEvent(postId, true));
        } else
        {
            // Same pattern downward: a stored "13" becomes "12" in both the text and the list
            // item.
            likeCountTxt.setText("" + (Integer.parseInt(dongTaiList.get(position).getLiked()) - 1));
            imageView.setImageResource(R.mipmap.dongtai_ic_zan_n);
            ((GirlsPresenter) presenter).cancelLike(Integer.parseInt(loginId), token, 1, Integer.parseInt(postId), position);
            dongTaiList.get(position).setIs_liked(0);
            dongTaiList.get(position).setLiked("" + (Integer.parseInt(dongTaiList.get(position).getLiked()) - 1));
            EventBus.getDefault().post(new DianZanEvent(postId, true));
        }
    }

    @Override
    public void onCollectChanged(View view, int dataType, String postId, boolean isCollected)
    {
        if (isCollected){
            // Unlike the like path, this passes the post id itself, not a list position.
            dongTaiHelper.addCollect(Integer.parseInt(loginId), token, Integer.parseInt(postId),0);
        }else{
            dongTaiHelper.cancelCollect(Integer.parseInt(loginId), token, Integer.parseInt(postId),0);
        }
    }


    @Override
    public void setTzDetailData(TZDetails tzDetails, int position)
    {
        // The base handling runs first; the builder dialog is only shown when details came back.
        super.setTzDetailData(tzDetails, position);
        if (tzDetails!=null){
            DiyPurBuilderUtils.Show(loginId,token,dongTaiHelper,getActivity(),position,null,imageToken,tzDetails);
        }
    }

    @Override
    public void onHeadClick(int userId)
    {
        // Tapping the avatar of the user this page already shows does nothing. Any other user
        // opens a new OtherDongTaiActivity.
        if (userId != this.userId)
        {
            Intent intent = new Intent(context, OtherDongTaiActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    @Override
    public void onLikeCountClick(int userId, TextView likeCount)
    {
        // The counter view is stored before the request so the success callback knows which text
        // to increment.
        likeCountView = likeCount;
        ((GirlsPresenter) presenter).addUserLike(Integer.parseInt(loginId), token, userId);
    }

    @Override
    public void onFollowUserClick(int userId)
    {
        ((GirlsPresenter) presenter).guanzhu(Integer.parseInt(loginId), token, userId, 0);
    }

    @Override
    public void onUnfollowUserClick(int userId)
    {
        ((GirlsPresenter) presenter).unGuanzhu(Integer.parseInt(loginId), token, userId, 0);
    }

    @Override
    public void onShowCard(int userId)
    {
       // showImg is only filled by setUserHomeData, so on own pages it stays null and the toast
       // path is taken.
       if (StringUtils.isEmpty(showImg)){
           ToastUtils.showShort("\u8be5\u7528\u6237\u6682\u65e0\u540d\u7247");
       }else{
           new BusinessCardDialog(context, R.style.AppDiaologTheme).width(700).showClose(true).
                   cancelableOutside(true).image(showImg).show();
       }
    }

    @Override
    public void onChatClick(int userId, String nickname)
    {
        // Reads userInfo, which setUserInfo sets only in other-user mode. An is_friends value of 1
        // opens ChatActivity with the id as a string; otherwise ChartActivity gets the nickname
        // and id.
        if (userInfo.getIs_friends() == 1)
        {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", "" + userId);
            intent.putExtra("IsReceiver", 0);
            startActivity(intent);
        } else
        {
            Intent intent = new Intent(context, ChartActivity.class);
            intent.putExtra("username", nickname);
            intent.putExtra("id", "" + userId);
            startActivity(intent);
        }
    }

    @Override
    public void onItemAction(int position)
    {

    }

    @Override
    public void onScrollTop(int position)
    {
        // Scrolls one full screen height further down from the current offset; position is
        // ignored.
        recyclerView.smoothScrollBy(0, ScreenUtils.getScreenHeight());
    }



    @Override
    public void setUserInfo(UserInfoBean userInfo)
    {
        // A null bean is ignored, so the previous header data stays.
        if (userInfo != null)
        {
            this.userInfo = userInfo;
            dongTaiAdapter.setUserInfo(userInfo);
            // Only item 0 is refreshed, since that item receives the user info from the adapter.
            // The cache entry is keyed by userId as a string.
            dongTaiAdapter.notifyItemChanged(0);
            UserCacheManager.save(String.valueOf(userId), userInfo.getNick_name(), userInfo.getAvatar(), userInfo.getUnique_id(), userInfo.getAlias());
        }
    }

    @Override
    public void setAliasSucess(boolean sucess, String alias)
    {
        if (sucess)
        {
            // The alias is changed on the held userInfo, then the header and the cache are
            // refreshed to match.
            userInfo.setAlias(alias);
            dongTaiAdapter.notifyItemChanged(0);
            UserCacheManager.save(String.valueOf(userId), userInfo.getNick_name(), userInfo.getAvatar(), userInfo.getUnique_id(), userInfo.getAlias());
        }
    }

    @Override
    public void setLoginUserInfo(UserInfoBean bean)
    {

    }

    @Override
    public void setToken(String token, String imei)
    {

    }

    @Override
    public void setLoginSk(boolean isSucess, String sk, String token, int loginId)
    {

    }

    @Override
    public void setThirdLoginInfo(boolean isSucess, String first, String second, String third, String fourth, String fifth, int type)
    {

    }

    @Override
    public void onRequestDone()
    {

    }

    @Override
    public void isCheckCode(boolean isSucess, String mobile, String code)
    {

    }


    @Override
    public void setIsChangeUserInfo(boolean isSucess)
    {

    }

    @Override
    public void setnewVersion(boolean hasNewversion, APPVersionBean bean)
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Request 80 forwards the returned data to DiyPurBuilderUtils;
        // request 81 is accepted but does nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 80:
                    if (data!=null){
                        DiyPurBuilderUtils.setUriData(data);
                    }
                    break;
                case 81:
                    break;
            }
        }
    }

     @Override
    public void setQiNiuData(ImageTokenBean imageTokenBean)
    {
        // A null bean is ignored, so any earlier token and path stay in use. The whole bean is
        // kept because the purchase dialog needs it.
        if (imageTokenBean!=null){
            imageToken=imageTokenBean;
            uploadPath = imageTokenBean.getPath();
            uploadToken = imageTokenBean.getToken();
        }
    }

    @Override
    public void setDongTaiList(List list) {

        // Each item is cast to Dongtai and appended, so pages accumulate in order.
        if (list != null && list.size() > 0)
        {
            for (int index = 0; index < list.size(); index++)
            {
                dongTaiList.add((Dongtai) list.get(index));
            }
        } else
        {
            // An empty page after load-more rolls the page back and stops further loading.
            // Example: asking for page 3 and getting nothing leaves pageNo at 2 with load-more
            // disabled. An empty first page leaves pageNo at 1.
            if (pageNo > 1)
            {
                pageNo = pageNo - 1;
                refreshLayout.setEnableLoadMore(false);
            }
        }

        // On a first load or reload, only own mode notifies the adapter here; load-more responses
        // always notify.
        if (refreshing)
        {
            if (pageSource.equals("MyFragment")) {
              dongTaiAdapter.notifyDataSetChanged();
            }
        } else
        {
            dongTaiAdapter.notifyDataSetChanged();
        }
        // Posted to the handler so the layout's loading indicators are finished after the current
        // callback returns.
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // The empty placeholder is only shown for an empty own feed; in other-user mode it is
        // hidden here.
        if (dongTaiList.size() == 0 && pageSource.equals("MyFragment"))
        {
            emptyLayout.setVisibility(View.VISIBLE);
        } else
            {
                emptyLayout.setVisibility(View.GONE);
            }
    }


    @Override
    public void setIsLogin(boolean isSucess, int userId, String token)
    {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuanZhuEvent event)
    {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleOrMoveUserEvent event)
    {
    }

    @Override
    public void setIsBind(boolean isSucess, int userId, String token)
    {

    }

    @Override
    public void setcode(String code)
    {

    }

    @Override
    public void setIsResgiter(boolean result)
    {

    }

    @Override
    public void setIsThirdRegiste(boolean result, int userId, String token)
    {

    }

    @Override
    public void setIsSendcode(boolean result)
    {

    }

    @Override
    public void setVipInfo(VipInfoBean vipInfo)
    {

    }

    @Override
    public void setData(boolean success)
    {

    }

    @Override
    public void setSharedSucess(boolean isSucess)
    {

    }

    @Override
    public void setUnGuanzhu(int position, int userId)
    {
        // Tells other subscribers that this user is no longer followed; the position is not used.
        EventBus.getDefault().post(new GuanZhuEvent("" + userId, false));
    }

    @Override
    public void setGuanzhu(int position, int userId)
    {
        // Same broadcast with true after a successful follow.
        EventBus.getDefault().post(new GuanZhuEvent("" + userId, true));
    }

    @Override
    public void setIsBlack(boolean isBlack, int userId)
    {
        // Needs userInfo from setUserInfo; the flag is stored as 1 or 0.
        if (isBlack)
        {
            userInfo.setIs_black(1);
        } else
        {
            userInfo.setIs_black(0);
        }
    }

    @Override
    public void setCannelPingbi()
    {
        // Clears the shield flag on the held profile.
        userInfo.setIs_shield(0);
    }


    @Override
    public void setQiniuDomain(QiNiuDomainBean qiniuDomain)
    {

    }

    @Override
    public void setaddUserLike(boolean isSucess, String msg)
    {
        if (isSucess)
        {
            if (likeCountView != null)
            {
                // The current counter text is parsed and incremented, so "7" becomes "8", followed
                // by the scale animation. A failure shows the server message instead.
                int likeCount = Integer.parseInt(likeCountView.getText().toString());
                likeCountView.setText("" + (likeCount + 1));
                playZanAnimation(likeCountView);
            }
        } else
        {
            ToastUtils.showShort(msg);
        }
    }

    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private AnimatorSet animatorSet;
    /**
     * Scales X from 1.2 and Y from 1.1 back to 1 together over 300 ms. The animator fields are
     * replaced on every call.
     */
    private void playZanAnimation(View view)
    {
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleYAnimator, scaleXAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
    /**
     * uploadToken and uploadPath are filled by setQiNiuData; uploadKey and uploadExtra are read in
     * onUploadResult.
     */
    private String uploadToken, uploadKey, uploadExtra, uploadPath;

    @Override
    public void onFollowClick(View view, int position)
    {
        // Flips the follow flag on the list item and the button text before the request. The
        // presenter also receives the position, and its callbacks broadcast the change.
        if (dongTaiList.get(position).getIs_follow() == 1)
        {
            dongTaiList.get(position).setIs_follow(0);
            ((TextView) view).setText("\u5173\u6ce8");
            ((GirlsPresenter) presenter).unGuanzhu(Integer.parseInt(loginId), token, Integer.parseInt(dongTaiList.get(position).getUser_id()), position);
        }else
        {
            dongTaiList.get(position).setIs_follow(1);
            ((TextView) view).setText("\u5df2\u5173\u6ce8");
            // After a follow the button is hidden.
            view.setVisibility(View.GONE);
            ((GirlsPresenter) presenter).guanzhu(Integer.parseInt(loginId), token, Integer.parseInt(dongTaiList.get(position).getUser_id()), position);
        }
    }


    @Override
    public void onDeleteClick(View view, final int position)
    {
        // Deletion always goes through a confirmation dialog first.
        showDeleteDialog("\u662f\u5426\u5220\u9664\u5f53\u524d\u52a8\u6001?",position);
    }

    public void showDeleteDialog(String message,final int position)
    {
        final ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.cancelableOutside(true).build().message(message).width(700).showConfirm(true).showCancel(true)
                .cancelText("\u53d6\u6d88").confirmText("\u5220\u9664").confirmListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((GirlsPresenter) presenter).deleteDongTai(Integer.parseInt(loginId), token, Integer.parseInt(dongTaiList.get(position).getId()));
                // The item is removed locally without waiting for the server, using the position
                // captured when the dialog was built.
                dongTaiList.remove(position);
                dongTaiAdapter.notifyDataSetChanged();
                confirmDialog.dismiss();
            }
        }).cancelListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                confirmDialog.dismiss();
            }
        }).show();
    }

    public void showVipDialog(String message)
    {
        final ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.cancelableOutside(true).build().message(message).width(700).showConfirm(true).showCancel(true)
                .cancelText("\u53d6\u6d88").confirmText("\u5f00\u901a\u4f1a\u5458").confirmListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the membership screen through context rather than the fragment's
                // startActivity.
                Intent intent=new Intent(context, HuiYuanActivity.class);
                context.startActivity(intent);
                confirmDialog.dismiss();
            }
        }).cancelListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                confirmDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showMoreMenu( final View view,final int position,final  boolean isTop,final  boolean canSetTop)
    {
        final MoreMenuDialog moreMenuDialog = new MoreMenuDialog(context, R.style.AppDiaologTheme);
        // The first menu entry's label depends on whether the post is already pinned.
        if (isTop){
            moreMenuDialog.topText("\u53d6\u6d88\u7f6e\u9876");
        }else{
            moreMenuDialog.topText("\u7f6e\u9876");
        }

        moreMenuDialog.cancelableOutside(true).topListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The menu is dismissed before acting. Pinned posts are unpinned; unpinned ones
                // are pinned only when canSetTop is true, otherwise the membership dialog appears.
                moreMenuDialog.dismiss();
                if (isTop)
                {
                    ((GirlsPresenter) presenter).cancelTop(Integer.parseInt(loginId), token,Integer.parseInt(dongTaiList.get(position).getId()));
                } else
                {
                    if (canSetTop)
                    {
                        ((GirlsPresenter) presenter).setTop(Integer.parseInt(loginId), token, Integer.parseInt(dongTaiList.get(position).getId()));
                    } else
                    {
                        showVipDialog("\u52a8\u6001\u7f6e\u9876\u529f\u80fd\u4e3aMoeet\u4f1a\u5458\n\u4e13\u5c5e\u529f\u80fd");
                    }
                }
            }
        }).deleteListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                moreMenuDialog.dismiss();
                // Delete is routed through onDeleteClick so the confirmation dialog still appears.
                onDeleteClick(v,position);
            }
        });
        moreMenuDialog.show();
    }

    @Override
    public void setTopSucess(boolean sucess)
    {
        // Whatever the value of sucess, the own list is reloaded from page 1 so pinned ordering is
        // refreshed. It always uses the own-feed endpoint, with load-more re-enabled.
        pageNo = 1;
        dongTaiList.clear();
        dongTaiAdapter.notifyDataSetChanged();
        refreshing = true;
        refreshLayout.setEnableLoadMore(true);
        ((GirlsPresenter) presenter).getMyDongTaiList(Integer.parseInt(loginId), token, pageNo);
    }



    @Override
    public void onUploadResult(boolean sucess, String msg)
    {
        // The progress dialog is closed on both outcomes.
        if (progressView != null && progressView.isShowing())
        {
            progressView.dismiss();
        }
        if (sucess)
        {
            ((GirlsPresenter) presenter).saveUploadedImage(Integer.parseInt(loginId), token, uploadIndex, uploadKey, userId, uploadExtra,0);
            optionHelper.dismiss();
            uploadUri = null;
        } else
        {
            ToastUtils.showShort("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
        }
    }


    /**
     * Passed to saveUploadedImage; nothing in this class assigns it, so it stays 0.
     */
    private int uploadIndex;

    /**
     * 0 until setUserIdAndName runs; setUserHomeData later overwrites it with the id returned by
     * the server.
     */
    private int userId;
    private String targetNickname;
    /**
     * Stores the target of the page. It should be called before onCreateView, since
     * resolvePageSource and the adapter read these values there.
     */
    public void setUserIdAndName( int userId,String targetNickname) {
        this.userId = userId;
        this.targetNickname = targetNickname;
    }


    /**
     * The supplied list (page 1) replaces the current one and pageNo becomes 1 whatever its size,
     * so the next load-more increments first and asks for page 2.
     */
    public void setDongTaiData(List<Dongtai> dongTaiDatas) {
        pageNo = 1;
        dongTaiList.clear();
        dongTaiList.addAll(dongTaiDatas);
        dongTaiAdapter.notifyDataSetChanged();
        // An empty list turns off both refresh and load-more and shows the placeholder image.
        if (dongTaiList.size()==0){
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            dongTaiAdapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.kongbaiye_kongkong).into(emptyImage);
        }else{
            // A non-empty list re-enables load-more and hides the placeholder.
            refreshLayout.setEnableLoadMore(true);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
