/*
 * Shows one post and its comments. onCreate reads the post id from the intent and the login id and
 * token from the UserInfo preferences, then asks DynamicDetailPresenter to load the detail. The
 * presenter answers through showDynamicDetail, which copies the result into the single
 * DongTaiXQBean that the activity and CommentAdapter share, then redraws the list. The list has a
 * header row for the post at position 0, a fixed row at position 1, and one row per comment from
 * position 2 on. A like tap on a comment goes from the adapter to onItemLikeClick, which updates
 * the row at once and asks the presenter; onLikeAdded or onLikeCancelled then update the bean,
 * while submitted replies trigger a full reload.
 */
package com.lannelix.moeet.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.adapter.ItemActionListener;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.login.DynamicDetailPresenter;
import com.lannelix.moeet.login.MvpContracts;

import java.util.List;

/**
 *
 *     该类比较混乱，不是特殊情况不建议修改
 *
 */

public class DongTaiXiangQingActivity extends CustomTitleBarActivity implements View.OnClickListener,MvpContracts.DynamicDetailView,ItemActionListener {

    private RecyclerView recyclerView;
    /**
     * Created once in initViews around the same bean instance held in dynamicBean, so the two
     * always see the same data.
     */
    private CommentAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    private ImageView sendIv;
    private EditText commentEt;
    private ImageView likeIv;

    /**
     * dynamicId and loginId are parsed with Integer.parseInt before every presenter call, so each
     * must hold a decimal integer string; token is passed on as read.
     */
    private String dynamicId,token,loginId;

    /**
     * Shared by reference with the adapter, so its contents are replaced through setters and the
     * field itself is never reassigned.
     */
    private DongTaiXQBean dynamicBean;

    private int selectedPosition=-1;

    /**
     * Every presenter call in this class casts the inherited presenter field to
     * DynamicDetailContract, which matches the type newPresenter returns.
     */
    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a new presenter bound to this activity as its view on every call.
     */
    public MvpContracts.DynamicDetailContract newPresenter() {
        return new DynamicDetailPresenter(this);
    }
    /**
     * Order matters here: the ids are read and initViews builds the adapter before the load
     * starts, so the adapter already exists when the presenter calls showDynamicDetail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_xiangqing);
        // The post id arrives as a string extra and is parsed only when a request is sent.
        dynamicId = getIntent().getStringExtra("id");
        // Both values come from the UserInfo preferences file and are read once, so a later change
        // there is not seen by this screen.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        initViews();
        setTitle("详情");
        showLeftIcon();

        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightIcon(R.mipmap.nb_ic_more);
        // The right icon is shown, but its handler is empty, so tapping it does nothing.
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ((MvpContracts.DynamicDetailContract) presenter).loadDetail(Integer.parseInt(loginId),token,Integer.parseInt(dynamicId));
    }

    private void initViews(){

        //列表
        recyclerView = (RecyclerView) findViewById(R.id.platform_recommend_listview);
        //刷新
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.platform_recommend_refreshlayout);
        // Pull-to-refresh and load-more are both off, so the list only changes through the
        // presenter callbacks below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        sendIv = (ImageView) findViewById(R.id.bottom_fasong_iv);
        likeIv = (ImageView) findViewById(R.id.bottom_dianzan_iv);

        commentEt = (EditText) findViewById(R.id.pinglun_et);

        sendIv.setOnClickListener(this);
        likeIv.setOnClickListener(this);

        // Starts empty. Until showDynamicDetail fills it, getItemCount returns 0 whenever its
        // dynamics is null, so no row is built before the first load.
        dynamicBean = new DongTaiXQBean();

        // The adapter keeps this exact instance, which is why showDynamicDetail sets fields on it
        // rather than assigning a new bean.
        adapter = new CommentAdapter(this,dynamicBean);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

    }

    /**
     * The icon and count change on screen right away. The bean is changed only when the presenter
     * calls onLikeAdded or onLikeCancelled. Until then the row shows the bean's liked value
     * plus or minus one. is_like 0 means like and anything else means unlike. The type argument is
     * not used here, and the presenter is always given 2.
     */
    @Override
    public void onItemLikeClick(ImageView like,int position, String id, int is_like, int type,TextView likeNm) {
        //发送点赞、取消赞的消息给mvp,用于更新服务器数据
        if (is_like==0){
            ((MvpContracts.DynamicDetailContract) presenter).addLike(Integer.parseInt(loginId),token,2,Integer.parseInt(id),position);
            like.setImageResource(R.mipmap.dongtai_ic_zan_h);
            // The count comes from the bean, not the TextView, so a second tap before the callback
            // shows the same value again, e.g. liked "4" shows "5" both times, and is_like read at
            // tap time still selects the like branch.
            likeNm.setText((Integer.parseInt(dynamicBean.getComment().get(position-2).getLiked())+1)+"");

        }else{
            likeNm.setText((Integer.parseInt(dynamicBean.getComment().get(position-2).getLiked())-1)+"");
            like.setImageResource(R.mipmap.dongtai_ic_zan_n);

            ((MvpContracts.DynamicDetailContract) presenter).cancelLike(Integer.parseInt(loginId),token,2,Integer.parseInt(id),position);

        }

    }

    /**
     * The parameter shadows the field. Its comment list and post are copied into the shared
     * instance, so the adapter's reference stays valid, and then every row is rebound.
     */
    @Override
    public void showDynamicDetail(DongTaiXQBean dynamicBean){
        //接下mvp传回的当前动态数据，更新本地界面
        this.dynamicBean.setComment(dynamicBean.getComment());
        this.dynamicBean.setDynamics(dynamicBean.getDynamics());
        adapter.notifyDataSetChanged();
    }

    /**
     * The whole post is fetched again instead of inserting the new comment locally;
     * showDynamicDetail then rebinds every row from the new data.
     */
    @Override
    public void onReplySubmitted() {
        //重新获取当前动态数据
        ((MvpContracts.DynamicDetailContract) presenter).loadDetail(Integer.parseInt(loginId),token,Integer.parseInt(dynamicId));
    }

    /**
     * Same full reload as onReplySubmitted, so comment rows and their like states are rebuilt from
     * the new data.
     */
    @Override
    public void onCommentReplySubmitted() {
        //重新获取当前动态数据
        ((MvpContracts.DynamicDetailContract) presenter).loadDetail(Integer.parseInt(loginId),token,Integer.parseInt(dynamicId));
    }

    /**
     * This changes the bean only, without notifying the adapter. The visible count was already set
     * in onItemLikeClick, and the next bind reads the updated bean.
     */
    @Override
    public void onLikeAdded(int position){
        //收到更新点赞状态事件后更新本地数据
        dynamicBean.getComment().get(position-2).setIs_like(1);
        // Adds 1 to the stored string count, "4" becoming "5", matching what onItemLikeClick already
        // displayed.
        dynamicBean.getComment().get(position-2).setLiked((Integer.parseInt(dynamicBean.getComment().get(position-2).getLiked())+1)+"");

    }

    /**
     * Mirror of onLikeAdded: is_like goes back to 0 and the stored count drops by one, "5"
     * becoming "4", again without notifying the adapter.
     */
    @Override
    public void onLikeCancelled(int position){
        //收到移除赞事件后更新本地数据
        dynamicBean.getComment().get(position-2).setIs_like(0);
        dynamicBean.getComment().get(position-2).setLiked((Integer.parseInt(dynamicBean.getComment().get(position-2).getLiked())-1)+"");
    }

    /**
     * Both bottom buttons send the current text of commentEt unchanged, including an empty string;
     * the input is not cleared here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Posts a comment on the post named by dynamicId.
            case R.id.bottom_fasong_iv://发送评论
                ((MvpContracts.DynamicDetailContract) presenter).submitReply(Integer.parseInt(loginId),token,commentEt.getText().toString(), Integer.parseInt(dynamicId));
                break;
            // Sends the input text against the first reply of the first comment. Before the post
            // has loaded, or while its first comment has no reply, there is nothing to send to.
            case R.id.bottom_dianzan_iv:
                //回复第一条评论的第一条回复
                if (dynamicBean.getComment() == null || dynamicBean.getComment().isEmpty()
                        || dynamicBean.getComment().get(0).getReply() == null || dynamicBean.getComment().get(0).getReply().isEmpty()) {
                    break;
                }
                // Read from the bean at tap time, so it reflects the last completed load; the
                // trailing 0 is passed to the presenter as is.
                String id = dynamicBean.getComment().get(0).getReply().get(0).getId();//第一条评论的第一条回复id
                ((MvpContracts.DynamicDetailContract) presenter).submitCommentReply(Integer.parseInt(loginId),token,commentEt.getText().toString(),Integer.parseInt(id),0);
                break;
        }
    }

    /**
     * Every row tap forwarded by the adapter arrives here and is ignored.
     */
    @Override
    public void onItemSelected(int position) {

    }

    /**
     * 这个类将所有变化包含在一个类了，非常混乱，改动请慎重
     */
    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        /**
         * Same instance as the activity's dynamicBean; the adapter only reads it.
         */
        DongTaiXQBean dynamicBean;
        public CommentAdapter(Context context,DongTaiXQBean dynamicBean){
            this.context=context;
            this.dynamicBean=dynamicBean;
        }

        /**
         * Set once from initViews to the activity. While it is null, rows get no row-click or like
         * handlers.
         */
        private ItemActionListener listener;

        public void setOnItemClickListener(ItemActionListener listener) {
            this.listener = listener;
        }

        /**
         * Because getItemViewType returns the position, viewType here is the row index: 0 builds
         * the post header, 1 the row from recommendxq_item_pinglun, and any other value a comment
         * row. The header class depends on the image count at creation time, e.g. 2 images give
         * DoubleImageHolder and 5 give TripleImageHolder.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Returns null when the post is missing; in that state getItemCount reports 0 rows.
            if (dynamicBean.getDynamics()==null)
                return null;
            if (viewType==0){
                View view = null;

                if (dynamicBean.getDynamics().getImages().size()<=1) {//如果最多一张图
                    view = LayoutInflater.from(context).inflate(R.layout.recommendxq_item_single, parent,false);
                    return new SingleImageHolder(view);
                }
                if (dynamicBean.getDynamics().getImages().size()==2) {//如果有两张图
                    view = LayoutInflater.from(context).inflate(R.layout.recommendxq_item_double, parent,false);
                    return new DoubleImageHolder(view);
                }
                if (dynamicBean.getDynamics().getImages().size()>2) {//如果有大于两张图
                    view = LayoutInflater.from(context).inflate(R.layout.recommendxq_item_three, parent,false);
                    return new TripleImageHolder(view);
                }
                return null;
            }
            else if (viewType==1) {
                View view = LayoutInflater.from(context).inflate(R.layout.recommendxq_item_pinglun, parent,false);
                return new OrderHolder(view);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.recommendxq_item_pinglun_content, parent,false);
            return new CommentHolder(view);
        }

        /**
         * Chooses a branch by holder class, and each branch reads straight from the shared bean.
         * The listeners capture the final position, so a tap reports the position of the bind that
         * set them.
         */
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

            if (listener!=null){
                //子视图点击事件，交给监听者处理
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(position);
                    }
                });
            }

            // Covers 0 or 1 images: with none the picture view is hidden, and with one it is
            // loaded and made visible.
            if (holder instanceof SingleImageHolder) {
                SingleImageHolder itemViewHolder = (SingleImageHolder) holder;
                itemViewHolder.contentTv.setText(dynamicBean.getDynamics().getContent());
                itemViewHolder.nickNameTv.setText(dynamicBean.getDynamics().getNick_name());
                itemViewHolder.timeTv.setText(dynamicBean.getDynamics().getCreate_time());
                if (dynamicBean.getDynamics().getImages().size()==0){
                    itemViewHolder.imageIv.setVisibility(View.GONE);
                }else {
                    itemViewHolder.imageIv.setVisibility(View.VISIBLE);
                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(0).toString()).into(itemViewHolder.imageIv);
                }
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getAvatar()).into(itemViewHolder.avatarIv);
                itemViewHolder.locationTv.setText(dynamicBean.getDynamics().getPosition());

            } else if(holder instanceof DoubleImageHolder) {
                // This holder is created only for exactly two images, so get(0) and get(1) are in
                // range for that layout.
                DoubleImageHolder itemViewHolder = (DoubleImageHolder) holder;
                itemViewHolder.contentTv.setText(dynamicBean.getDynamics().getContent());
                itemViewHolder.nickNameTv.setText(dynamicBean.getDynamics().getNick_name());
                itemViewHolder.timeTv.setText(dynamicBean.getDynamics().getCreate_time());
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(0).toString()).into(itemViewHolder.imageIv1);
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(1).toString()).into(itemViewHolder.imageIv2);
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getAvatar()).into(itemViewHolder.avatarIv);
                itemViewHolder.locationTv.setText(dynamicBean.getDynamics().getPosition());
            } else if(holder instanceof TripleImageHolder) {
                // Images 1 to 3 always load into the first row; the total count then decides how
                // many of rows 2 and 3 appear.
                TripleImageHolder itemViewHolder = (TripleImageHolder) holder;
                itemViewHolder.contentTv.setText(dynamicBean.getDynamics().getContent());
                itemViewHolder.nickNameTv.setText(dynamicBean.getDynamics().getNick_name());
                itemViewHolder.timeTv.setText(dynamicBean.getDynamics().getCreate_time());
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(0).toString()).into(itemViewHolder.imageIv1);
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(1).toString()).into(itemViewHolder.imageIv2);
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(2).toString()).into(itemViewHolder.imageIv3);

                // More than 6 images: both extra rows show and images 4 to 7 load, while 8 and 9
                // load only if present. With 8 images, imageIv8 loads and imageIv9 is hidden.
                if (dynamicBean.getDynamics().getImages().size()>6){
                    itemViewHolder.imageRow2.setVisibility(View.VISIBLE);
                    itemViewHolder.imageRow3.setVisibility(View.VISIBLE);

                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(3).toString()).into(itemViewHolder.imageIv4);
                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(4).toString()).into(itemViewHolder.imageIv5);
                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(5).toString()).into(itemViewHolder.imageIv6);
                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(6).toString()).into(itemViewHolder.imageIv7);

                    if (dynamicBean.getDynamics().getImages().size()>7){
                        Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(7).toString()).into(itemViewHolder.imageIv8);
                    }else {
                        itemViewHolder.imageIv8.setVisibility(View.GONE);
                    }
                    if (dynamicBean.getDynamics().getImages().size()>8){
                        Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(8).toString()).into(itemViewHolder.imageIv9);
                    }else {
                        itemViewHolder.imageIv9.setVisibility(View.GONE);
                    }

                }else if (dynamicBean.getDynamics().getImages().size()>3){
                    // 4 to 6 images: only row 2 shows. Image 4 always loads, and 5 and 6 depend on
                    // the count, so with 5 images imageIv6 is hidden.
                    itemViewHolder.imageRow2.setVisibility(View.VISIBLE);
                    itemViewHolder.imageRow3.setVisibility(View.GONE);

                    Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(3).toString()).into(itemViewHolder.imageIv4);

                    if (dynamicBean.getDynamics().getImages().size()>4){
                        Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(4).toString()).into(itemViewHolder.imageIv5);
                    }else {
                        itemViewHolder.imageIv5.setVisibility(View.GONE);
                    }
                    if (dynamicBean.getDynamics().getImages().size()>5){
                        Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getImages().get(5).toString()).into(itemViewHolder.imageIv6);
                    }else {
                        itemViewHolder.imageIv6.setVisibility(View.GONE);
                    }
                }else {
                    // Exactly 3 images fill row 1, so rows 2 and 3 are hidden.
                    itemViewHolder.imageRow2.setVisibility(View.GONE);
                    itemViewHolder.imageRow3.setVisibility(View.GONE);
                }
                Glide.with(DongTaiXiangQingActivity.this).load(dynamicBean.getDynamics().getAvatar()).into(itemViewHolder.avatarIv);
                itemViewHolder.locationTv.setText(dynamicBean.getDynamics().getPosition());
            } else if (!(holder instanceof OrderHolder) && holder instanceof CommentHolder) {

                CommentHolder itemViewHolder = (CommentHolder) holder;

                // Comment rows start at position 2, so the comment index is position-2. Position 5
                // reads comment 3. The same offset is used in onItemLikeClick, onLikeAdded and
                // onLikeCancelled.
                Glide
                        .with(DongTaiXiangQingActivity.this)
                        .load(dynamicBean.getComment().get(position-2).getAvatar())
                        .into(itemViewHolder.avatarIv);
                itemViewHolder.nickNameTv.setText(dynamicBean.getComment().get(position-2).getNick_name());
                itemViewHolder.timeTv.setText(dynamicBean.getComment().get(position-2).getCreate_time());
                itemViewHolder.likeCountTv.setText(dynamicBean.getComment().get(position-2).getLiked());
                itemViewHolder.contentTv.setText(dynamicBean.getComment().get(position-2).getContent());
                // The icon follows is_like: 1 shows the filled icon and any other value the plain
                // one. onItemLikeClick treats only 0 as the like case, so any value other than 0
                // or 1 shows plain yet sends an unlike.
                if (dynamicBean.getComment().get(position-2).getIs_like()==1){
                    itemViewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_h);
                }else{
                    itemViewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_n);
                }
                // The id and is_like are read from the bean when tapped, not when bound, so a tap
                // after onLikeAdded sends the updated state. The position is also passed as the
                // type argument.
                itemViewHolder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener!=null){
                            //点赞按钮事件，交给监听者处理
                            listener.onItemLikeClick(
                                    (ImageView) view,
                                    position,
                                    dynamicBean.getComment().get(position-2).getId(),
                                    dynamicBean.getComment().get(position-2).getIs_like(),
                                    position,
                                    ((CommentHolder) holder).likeCountTv
                            );
                        }
                    }
                });
            }
        }

        /**
         * With no post loaded the list is empty. With a post and a null or empty comment list it
         * has the 2 fixed rows; with 3 comments it has 5 rows, and positions 2 to 4 map to
         * comments 0 to 2.
         */
        @Override
        public int getItemCount() {

            return dynamicBean!=null&&dynamicBean.getDynamics()!=null?
                    (dynamicBean.getComment()!=null&&dynamicBean.getComment().size()>=1?
                            dynamicBean.getComment().size()+2:
                            2):
                    0;
        }
        /**
         * Giving every position its own type means RecyclerView never reuses a holder at another
         * position. That lets onCreateViewHolder pick the header layout by image count and lets
         * comment rows rely on the position-2 index.
         */
        @Override
        public int getItemViewType(int position){
            //直接以position作为类型
            return position;
        }

        /**
         * Header holder for 0 or 1 images. It shares its view ids with the other header holders,
         * so each header layout must define avar_iv, nickName_tv, time_tv, content_tv and
         * weizhi_tv.
         */
        class SingleImageHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView guanzhuTv;
            private TextView contentTv;

            private ImageView imageIv;

            private ImageView locationIv;
            private TextView locationTv;

            public SingleImageHolder(@NonNull View itemView) {
                super(itemView);
                avatarIv=(ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv=(TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv=(TextView) itemView.findViewById(R.id.time_tv);
                guanzhuTv=(TextView) itemView.findViewById(R.id.guanzhu);
                contentTv=(TextView) itemView.findViewById(R.id.content_tv);
                imageIv=(ImageView) itemView.findViewById(R.id.dongtai_iv);
                locationIv=(ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv=(TextView) itemView.findViewById(R.id.weizhi_tv);
            }
        }

        class DoubleImageHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView guanzhuTv;
            private TextView contentTv;

            private ImageView imageIv1;
            private ImageView imageIv2;

            private ImageView locationIv;
            private TextView locationTv;

            public DoubleImageHolder(@NonNull View itemView) {
                super(itemView);
                avatarIv=(ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv=(TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv=(TextView) itemView.findViewById(R.id.time_tv);
                guanzhuTv=(TextView) itemView.findViewById(R.id.guanzhu);
                contentTv=(TextView) itemView.findViewById(R.id.content_tv);

                imageIv1=(ImageView) itemView.findViewById(R.id.dongtai_iv);
                imageIv2=(ImageView) itemView.findViewById(R.id.dongtai_iv2);

                locationIv=(ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv=(TextView) itemView.findViewById(R.id.weizhi_tv);
            }
        }

        /**
         * Header holder for 3 or more images, laid out as three rows of three. Binding reaches
         * index 8 at most, so images past the ninth are not shown.
         */
        class TripleImageHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView guanzhuTv;
            private TextView contentTv;

            private ImageView imageIv1;
            private ImageView imageIv2;
            private ImageView imageIv3;
            private ImageView imageIv4;
            private ImageView imageIv5;
            private ImageView imageIv6;
            private ImageView imageIv7;
            private ImageView imageIv8;
            private ImageView imageIv9;
            private LinearLayout imageRow1;
            private LinearLayout imageRow2;
            private LinearLayout imageRow3;

            private ImageView locationIv;
            private TextView locationTv;

            public TripleImageHolder(@NonNull View itemView) {
                super(itemView);

                avatarIv=(ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv=(TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv=(TextView) itemView.findViewById(R.id.time_tv);
                guanzhuTv=(TextView) itemView.findViewById(R.id.guanzhu);
                contentTv=(TextView) itemView.findViewById(R.id.content_tv);

                imageIv1=(ImageView) itemView.findViewById(R.id.dongtai_iv);
                imageIv2=(ImageView) itemView.findViewById(R.id.dongtai_iv2);
                imageIv3=(ImageView) itemView.findViewById(R.id.dongtai_iv3);
                imageIv4=(ImageView) itemView.findViewById(R.id.dongtai_iv4);
                imageIv5=(ImageView) itemView.findViewById(R.id.dongtai_iv5);
                imageIv6=(ImageView) itemView.findViewById(R.id.dongtai_iv6);
                imageIv7=(ImageView) itemView.findViewById(R.id.dongtai_iv7);
                imageIv8=(ImageView) itemView.findViewById(R.id.dongtai_iv8);
                imageIv9=(ImageView) itemView.findViewById(R.id.dongtai_iv9);

                locationIv=(ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv=(TextView) itemView.findViewById(R.id.weizhi_tv);

                imageRow1=(LinearLayout) itemView.findViewById(R.id.dongtai_ll_1);
                imageRow2=(LinearLayout) itemView.findViewById(R.id.dongtai_ll_2);
                imageRow3=(LinearLayout) itemView.findViewById(R.id.dongtai_ll_3);
            }
        }

        /**
         * Holder for positions 2 and up. Its likeCountTv is the TextView that onItemLikeClick
         * writes the new count into directly.
         */
        class CommentHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView contentTv;

            private TextView likeCountTv;
            private ImageView likeIv;

            public CommentHolder(@NonNull View itemView) {
                super(itemView);

                avatarIv=(ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv=(TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv=(TextView) itemView.findViewById(R.id.time_tv);
                timeTv=(TextView) itemView.findViewById(R.id.time_tv);
                likeIv=(ImageView) itemView.findViewById(R.id.dianzan_iv);
                likeCountTv=(TextView) itemView.findViewById(R.id.dianzan_nm);
                contentTv=(TextView) itemView.findViewById(R.id.content_tv);
            }
        }

        /**
         * Holder for the row at position 1. onBindViewHolder gives it only the row click listener
         * and sets none of its views.
         */
        class OrderHolder extends RecyclerView.ViewHolder {
            private ImageView shunxuIv;
            private TextView shunxuTv;

            public OrderHolder(@NonNull View itemView) {
                super(itemView);

                shunxuIv=(ImageView) itemView.findViewById(R.id.recommendxq_shunxu_iv);
                shunxuTv=(TextView) itemView.findViewById(R.id.recommendxq_shunxu_tv);
            }
        }


    }
}
