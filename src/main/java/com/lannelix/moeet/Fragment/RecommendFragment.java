/*
 * Shows a paged, pull-to-refresh feed of Dongtai posts and sends row taps, like taps and the
 * publish button to other screens or to the presenter. onCreateView reads the token and login id
 * from the UserInfo preferences, builds the adapter over dataList and asks the presenter for page
 * 1. Refresh resets pageNum to 1 and empties the list first, while load-more raises pageNum. The
 * presenter answers through showPictures, which appends to the shared dataList and ends both
 * indicators, and through onPictureFavorited and onPictureUnfavorited, which patch one entry's
 * like state. The inner DongtaiAdapter picks one of three row layouts by image count.
 */
package com.lannelix.moeet.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannelix.moeet.Activity.DongTaiXiangQingActivity;
import com.lannelix.moeet.Activity.FaDongTaiActivity;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;
import com.lannelix.moeet.adapter.DongTaiItemClickListener;
import com.lannelix.moeet.adapter.DongTaiItemGuanZhuListener;
import com.lannelix.moeet.adapter.ItemActionListener;
import com.lannelix.moeet.adapter.RefereshRecyclerViewAdapter;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.converter.ScreenUtils;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.PictureListPresenter;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Destribe: 平台-推荐
 */

public class RecommendFragment extends BaseFragment implements View.OnClickListener,MvpContracts.UserPicturesView,ItemActionListener,
        DongTaiItemClickListener, DongTaiItemGuanZhuListener, ActivityContracts.PaiHangBangView {
    /**
     * Feed list for this tab. The presenter fills dataList through showPictures, and the
     * adapter reads that same list object.
     */
    protected RecyclerView recyclerView;

    /**
     * Returns a PictureListPresenter; every later use of presenter in this class casts it to that
     * type, so returning any other Presenter would throw ClassCastException at the first fetch or
     * like.
     */
    @Override
    public Presenter createPresenter() {
        return createPictureListPresenter();
    }

    /**
     * Built in onCreateView over dataList itself, so after dataList changes, notifyDataSetChanged
     * is all the adapter needs; it is null until then, and both the refresh listener and
     * showPictures dereference it.
     */
    private DongtaiAdapter dongtaiAdapter;
    /**
     * Created empty in onCreateView; showPictures appends each page, refresh clears it, and the
     * like callbacks and onItemSelected index it by list position.
     */
    protected List<Dongtai> dataList;
    /**
     * Read once in onCreateView and sent with every presenter request.
     */
    protected String token;
    /**
     * Passed through Integer.parseInt at every request, so a stored value that is not a decimal
     * integer throws NumberFormatException there.
     */
    protected String loginId;
    protected SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index sent with each fetch: refresh sets it back to 1, and load-more raises it
     * before requesting, so after two load-mores the request asks for page 3.
     */
    protected int pageNum = 1;
    /**
     * Bound to the looper of the thread that constructs the fragment; showPictures posts the end
     * of the refresh indicators through it.
     */
    protected Handler handler = new Handler();
    // The search lists' members (SearchAllFragment, SearchShopAllFragment).
    protected RelativeLayout canyuViewLayout;
    protected boolean loading;
    protected LinearLayoutManager layoutManager;
    protected RefereshRecyclerViewAdapter adapter;
    protected DongTaiActionHelper dongTaiActionHelper;
    private int screenWidth;
    private int screenHeight;
    private ImageView publishButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the view is returned and the fragment framework
        // adds it to container itself.
        View view = inflater.inflate(R.layout.fragment_platform_recommend, container, false);

        //recyclerview
        recyclerView = (RecyclerView) view.findViewById(R.id.platform_recommend_listview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.platform_recommend_refreshlayout);
        publishButton = (ImageView) view.findViewById(R.id.fadongtai_iv);

        // Both gestures stay active until showPictures calls finishRefresh and finishLoadMore,
        // which it does after every page, empty or not.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // Created before the adapter, which keeps this same object rather than a copy.
        dataList = new ArrayList<>();



        // Both values come from the "UserInfo" preferences and are read before any request is
        // made.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list, notifying the adapter at once so it never
                // binds a position the cleared list no longer has; the new first page arrives
                // later through showPictures.
                pageNum = 1;
                dataList.clear();
                dongtaiAdapter.notifyDataSetChanged();

                ((PictureListPresenter) presenter).fetchPictureList(Integer.parseInt(loginId), token, 2, 10, pageNum);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the presenter is asked for the page after the last
                // one loaded; its entries are appended after the existing ones.
                pageNum++;
                ((PictureListPresenter) presenter).fetchPictureList(Integer.parseInt(loginId), token, 2, 10, pageNum);
            }
        });

        screenWidth = ScreenUtils.getDisplay(getContext()).getWidth();
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter reports row and like taps to this fragment through ItemActionListener, so
        // onItemSelected and onItemLikeClick below receive its events.
        dongtaiAdapter = new DongtaiAdapter(getActivity(), dataList);
        dongtaiAdapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(manager);
        // The adapter is attached before the first request below, which still uses pageNum 1; its
        // result comes back through showPictures.
        recyclerView.setAdapter(dongtaiAdapter);

        ((PictureListPresenter) presenter).fetchPictureList(Integer.parseInt(loginId), token, 2, 10, pageNum);
        publishButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the publish image registers this listener in this class, so its id is the one case
        // handled; it opens FaDongTaiActivity.
        switch (v.getId()) {
            case R.id.fadongtai_iv:
                startActivity( new Intent(getActivity(), FaDongTaiActivity.class));
                break;
        }
    }


    /**
     * Binds entries of the fragment's dataList to one of three row layouts. Row taps and like taps
     * go to the ItemActionListener, while follow and share taps are handled inside the adapter.
     */
    class DongtaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

        Context context;
        private ItemActionListener listener;

        /**
         * The fragment's dataList object, so the fragment's add and clear calls are seen here
         * without any copying.
         */
        List<Dongtai> items;

        public DongtaiAdapter(Context context, List<Dongtai> items) {
            this.context=context;
            this.items=items;
        }

        /**
         * Must be set before rows are bound, since onBindViewHolder attaches the row click only
         * when listener is non-null at bind time.
         */
        public void setOnItemClickListener(ItemActionListener listener){
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the image-count class from getItemViewType (1: at most one, 2: exactly
            // two, 3: more than two), so the final null return is not reached.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.recommend_item_single,parent,false);
                return new SingleImageViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.recommend_item_double,parent,false);
                return new DoubleImageViewHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(context).inflate(R.layout.recommend_item_three,parent,false);
                return new TripleImageViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

            // The row click reports the position captured at this bind.
            if (listener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemSelected(position);
                    }
                });
            }

            // Type 1 rows carry zero or one image, so the image view is hidden for zero and loaded
            // from index 0 otherwise.
            if (holder instanceof SingleImageViewHolder) {

                SingleImageViewHolder viewHolder = (SingleImageViewHolder) holder;

                viewHolder.contentTv.setText(items.get(position).getContent());
                viewHolder.nickNameTv.setText(items.get(position).getNick_name());
                viewHolder.timeTv.setText(items.get(position).getCreate_time());
                if (items.get(position).getIs_follow()==1) {
                    viewHolder.followTv.setText("已关注");
                } else {
                    viewHolder.followTv.setText("关注");
                }

                if (items.get(position).getImages().size() == 0) {
                    viewHolder.image1.setVisibility(View.GONE);

                } else {
                    // Made visible again here because a recycled holder may come from an entry
                    // with no image.
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(0).toString()).into(viewHolder.image1);
                }

                Glide.with(RecommendFragment.this).load(items.get(position).getAvatar()).into(viewHolder.avatarIv);
                viewHolder.locationTv.setText(items.get(position).getPosition());
                // Any nonzero is_liked shows the highlighted icon; only 0 shows the plain one.
                if(items.get(position).getIs_liked() != 0){
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_h);
                }else {
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_n);
                }
                // isLike is read from the entry when tapped, not when bound. The position is
                // passed twice, and onItemLikeClick uses the second one for list access.
                viewHolder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemLikeClick((ImageView) v,position,
                                    items.get(position).getId(),
                                    items.get(position).getIs_liked(),
                                    position,((SingleImageViewHolder)holder).likeCountTv);
                        }
                    }
                });
                // getLiked returns a String, so this setText shows the count as text rather than
                // treating it as a resource id.
                viewHolder.likeCountTv.setText(items.get(position).getLiked());
                // Each bind gives a new listener tied to this position.
                viewHolder.followTv.setOnClickListener(createFollowListener(position));
                viewHolder.shareIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares only the post content; the other two string arguments are empty.
                        MediaFileManager.getInstance().initShareSdkPlatFrom(getActivity(), "", items.get(position).getContent(), "");
                    }
                });

            } else if (holder instanceof DoubleImageViewHolder) {

                // Type 2 rows always hold exactly two images, so indexes 0 and 1 both exist.
                DoubleImageViewHolder viewHolder = (DoubleImageViewHolder) holder;

                viewHolder.contentTv.setText(items.get(position).getContent());
                viewHolder.nickNameTv.setText(items.get(position).getNick_name());
                viewHolder.timeTv.setText(items.get(position).getCreate_time());
                if (items.get(position).getIs_follow()==1) {
                    viewHolder.followTv.setText("已关注");
                } else {
                    viewHolder.followTv.setText("关注");
                }

                Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(0).toString()).into(viewHolder.image1);
                Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(1).toString()).into(viewHolder.image2);
                Glide.with(RecommendFragment.this).load(items.get(position).getAvatar()).into(viewHolder.avatarIv);
                viewHolder.locationTv.setText(items.get(position).getPosition());
                if(items.get(position).getIs_liked() != 0){
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_h);
                }else {
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_n);
                }
                viewHolder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemLikeClick((ImageView) v,position,
                                    items.get(position).getId(),
                                    items.get(position).getIs_liked(),
                                    position,((DoubleImageViewHolder)holder).likeCountTv);
                        }
                    }
                });
                viewHolder.likeCountTv.setText(items.get(position).getLiked());
                viewHolder.followTv.setOnClickListener(createFollowListener(position));
                viewHolder.shareIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaFileManager.getInstance().initShareSdkPlatFrom(getActivity(), "", items.get(position).getContent(), "");
                    }
                });
            } else if (holder instanceof TripleImageViewHolder) {

                // Type 3 rows hold at least three images, so indexes 0 to 2 always load into the
                // first row; the count then decides whether the second and third rows show.
                TripleImageViewHolder viewHolder = (TripleImageViewHolder) holder;

                viewHolder.contentTv.setText(items.get(position).getContent());
                viewHolder.nickNameTv.setText(items.get(position).getNick_name());
                viewHolder.timeTv.setText(items.get(position).getCreate_time());
                if (items.get(position).getIs_follow()==1) {
                    viewHolder.followTv.setText("已关注");
                } else {
                    viewHolder.followTv.setText("关注");
                }

                Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(0).toString()).into(viewHolder.image1);
                Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(1).toString()).into(viewHolder.image2);
                Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(2).toString()).into(viewHolder.image3);
                // More than six images: rows 2 and 3 both show and images 4 to 7 load, then image8
                // and image9 appear only if an eighth or ninth URL exists. For example, 8 images
                // fill image1 to image8 and hide image9.
                if (items.get(position).getImages().size() > 6) {
                    viewHolder.imageRow2.setVisibility(View.VISIBLE);
                    viewHolder.imageRow3.setVisibility(View.VISIBLE);
                    viewHolder.image5.setVisibility(View.VISIBLE);
                    viewHolder.image6.setVisibility(View.VISIBLE);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(3).toString()).into(viewHolder.image4);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(4).toString()).into(viewHolder.image5);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(5).toString()).into(viewHolder.image6);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(6).toString()).into(viewHolder.image7);
                    // Visibility is set in both branches here because a recycled holder keeps
                    // whatever the previous entry left.
                    if (items.get(position).getImages().size() > 7) {
                        viewHolder.image8.setVisibility(View.VISIBLE);
                        Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(7).toString()).into(viewHolder.image8);
                    } else {
                        viewHolder.image8.setVisibility(View.GONE);
                    }
                    if (items.get(position).getImages().size() > 8) {
                        viewHolder.image9.setVisibility(View.VISIBLE);
                        Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(8).toString()).into(viewHolder.image9);
                    } else {
                        viewHolder.image9.setVisibility(View.GONE);
                    }

                } else if (items.get(position).getImages().size() > 3) {
                    viewHolder.imageRow2.setVisibility(View.VISIBLE);
                    viewHolder.imageRow3.setVisibility(View.GONE);
                    Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(3).toString()).into(viewHolder.image4);
                    if (items.get(position).getImages().size() > 4) {
                        viewHolder.image5.setVisibility(View.VISIBLE);
                        Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(4).toString()).into(viewHolder.image5);
                    } else {
                        viewHolder.image5.setVisibility(View.GONE);
                    }
                    if (items.get(position).getImages().size() > 5) {
                        viewHolder.image6.setVisibility(View.VISIBLE);
                        Glide.with(RecommendFragment.this).load(items.get(position).getImages().get(5).toString()).into(viewHolder.image6);
                    } else {
                        viewHolder.image6.setVisibility(View.GONE);
                    }
                } else {
                    // Exactly three images: both extra rows are hidden, so only the first row
                    // shows.
                    viewHolder.imageRow2.setVisibility(View.GONE);
                    viewHolder.imageRow3.setVisibility(View.GONE);
                }

                Glide.with(RecommendFragment.this).load(items.get(position).getAvatar()).into(viewHolder.avatarIv);
                viewHolder.locationTv.setText(items.get(position).getPosition());
                if(items.get(position).getIs_liked() != 0){
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_h);
                }else {
                    viewHolder.likeIv.setImageResource(R.mipmap.dongtai_ic_zan_n);
                }
                viewHolder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemLikeClick((ImageView) v,position,
                                    items.get(position).getId(),
                                    items.get(position).getIs_liked(),
                                    position,((TripleImageViewHolder)holder).likeCountTv);
                        }
                    }
                });
                viewHolder.likeCountTv.setText(items.get(position).getLiked());
                viewHolder.followTv.setOnClickListener(createFollowListener(position));
                viewHolder.shareIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaFileManager.getInstance().initShareSdkPlatFrom(getActivity(), "", items.get(position).getContent(), "");
                    }
                });
            }
        }

        /**
         * Flips the entry's is_follow between 1 and 0 and sets the label to match. Nothing is sent
         * to the presenter, so the change lives only in dataList and is lost when the list is
         * refreshed.
         */
        private View.OnClickListener createFollowListener(final int position){
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(position).getIs_follow()==1) {
                        items.get(position).setIs_follow(0);
                        ((TextView)v).setText("关注");
                    } else {
                        items.get(position).setIs_follow(1);
                        ((TextView)v).setText("已关注");
                    }
                }
            };
        }

        @Override
        public int getItemCount() {
            // The count of dataList, so new pages show after showPictures notifies.
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type is the layout the entry's image count needs, so a reused holder always
            // has the right layout, whatever entry now stands at its position.
            int size = items.get(position).getImages().size();
            // For example, 0 or 1 images give type 1, 2 images give type 2, and 3 or more give
            // type 3.
            return size <= 1 ? 1 : size == 2 ? 2 : 3;
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Looks up the single-image layout's views once, so each later bind only sets values on
         * them.
         */
        class SingleImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView followTv;
            private TextView contentTv;
            private ImageView image1;
            private ImageView locationIv;
            private TextView locationTv;
            private ImageView messageIv;
            private ImageView likeIv;
            private TextView likeCountTv;
            private ImageView shareIv;

            public SingleImageViewHolder(@NonNull View itemView) {
                super(itemView);

                avatarIv = (ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv = (TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv = (TextView) itemView.findViewById(R.id.time_tv);
                followTv = (TextView) itemView.findViewById(R.id.guanzhu);
                contentTv = (TextView) itemView.findViewById(R.id.content_tv);

                image1 = (ImageView) itemView.findViewById(R.id.dongtai_iv);

                locationIv = (ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv = (TextView) itemView.findViewById(R.id.weizhi_tv);

                messageIv = (ImageView) itemView.findViewById(R.id.xiaoxi_iv);
                likeIv = (ImageView) itemView.findViewById(R.id.dianzan_iv);
                likeCountTv = (TextView) itemView.findViewById(R.id.dianzan_tv);
                shareIv = (ImageView) itemView.findViewById(R.id.fenxiang);

            }
        }

        class DoubleImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView followTv;
            private TextView contentTv;
            private ImageView image1;
            private ImageView image2;
            private ImageView locationIv;
            private TextView locationTv;
            private ImageView messageIv;
            private ImageView likeIv;
            private TextView likeCountTv;
            private ImageView shareIv;

            public DoubleImageViewHolder(@NonNull View itemView) {
                super(itemView);

                avatarIv = (ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv = (TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv = (TextView) itemView.findViewById(R.id.time_tv);
                followTv = (TextView) itemView.findViewById(R.id.guanzhu);
                contentTv = (TextView) itemView.findViewById(R.id.content_tv);

                image1 = (ImageView) itemView.findViewById(R.id.dongtai_iv);
                image2 = (ImageView) itemView.findViewById(R.id.dongtai_iv2);

                locationIv = (ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv = (TextView) itemView.findViewById(R.id.weizhi_tv);

                messageIv = (ImageView) itemView.findViewById(R.id.xiaoxi_iv);
                likeIv = (ImageView) itemView.findViewById(R.id.dianzan_iv);
                likeCountTv = (TextView) itemView.findViewById(R.id.dianzan_tv);
                shareIv = (ImageView) itemView.findViewById(R.id.fenxiang);
            }
        }

        /**
         * Holds nine image slots in three rows; onBindViewHolder fills them and sets row
         * visibility from the entry's image count.
         */
        class TripleImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView avatarIv;
            private TextView nickNameTv;
            private TextView timeTv;
            private TextView followTv;
            private TextView contentTv;
            private ImageView image1;
            private ImageView image2;
            private ImageView image3;
            private ImageView image4;
            private ImageView image5;
            private ImageView image6;
            private ImageView image7;
            private ImageView image8;
            private ImageView image9;
            private ImageView locationIv;
            private TextView locationTv;
            private ImageView messageIv;
            private ImageView likeIv;
            private TextView likeCountTv;
            private ImageView shareIv;

            private LinearLayout imageRow1;
            private LinearLayout imageRow2;
            private LinearLayout imageRow3;

            public TripleImageViewHolder(@NonNull View itemView) {
                super(itemView);

                avatarIv = (ImageView) itemView.findViewById(R.id.avar_iv);
                nickNameTv = (TextView) itemView.findViewById(R.id.nickName_tv);
                timeTv = (TextView) itemView.findViewById(R.id.time_tv);
                followTv = (TextView) itemView.findViewById(R.id.guanzhu);
                contentTv = (TextView) itemView.findViewById(R.id.content_tv);

                image1 = (ImageView) itemView.findViewById(R.id.dongtai_iv);
                image2 = (ImageView) itemView.findViewById(R.id.dongtai_iv2);
                image3 = (ImageView) itemView.findViewById(R.id.dongtai_iv3);
                image4 = (ImageView) itemView.findViewById(R.id.dongtai_iv4);
                image5 = (ImageView) itemView.findViewById(R.id.dongtai_iv5);
                image6 = (ImageView) itemView.findViewById(R.id.dongtai_iv6);
                image7 = (ImageView) itemView.findViewById(R.id.dongtai_iv7);
                image8 = (ImageView) itemView.findViewById(R.id.dongtai_iv8);
                image9 = (ImageView) itemView.findViewById(R.id.dongtai_iv9);

                locationIv = (ImageView) itemView.findViewById(R.id.weizhi_iv);
                locationTv = (TextView) itemView.findViewById(R.id.weizhi_tv);

                messageIv = (ImageView) itemView.findViewById(R.id.xiaoxi_iv);
                likeIv = (ImageView) itemView.findViewById(R.id.dianzan_iv);
                likeCountTv = (TextView) itemView.findViewById(R.id.dianzan_tv);
                shareIv = (ImageView) itemView.findViewById(R.id.fenxiang);

                imageRow1 = (LinearLayout) itemView.findViewById(R.id.dongtai_ll_1);
                imageRow2 = (LinearLayout) itemView.findViewById(R.id.dongtai_ll_2);
                imageRow3 = (LinearLayout) itemView.findViewById(R.id.dongtai_ll_3);

            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Gives the presenter this fragment, which implements the view contract whose showPictures and
     * like callbacks appear below.
     */
    public PictureListPresenter createPictureListPresenter() {
        return new PictureListPresenter(this);
    }

    /**
     * Appends each element, cast to Dongtai, so a refresh page lands in the list that onRefresh
     * emptied and a load-more page follows the earlier ones. A null or empty page adds nothing and
     * skips the notify, but still ends the indicators.
     */
    @Override
    public void showPictures(List pictures) {
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                dataList.add((Dongtai) pictures.get(i));
            }

            dongtaiAdapter.notifyDataSetChanged();
        }
        // Both indicators are ended because this method cannot tell whether a refresh or a
        // load-more asked for the page; the calls are posted to the handler so they run after the
        // current call returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Marks the entry as liked and raises its count string by one, so "12" becomes "13". The row's
     * icon and text were already changed in onItemLikeClick; this keeps dataList in step for later
     * binds.
     */
    @Override
    public void onPictureFavorited(int position) {
        dataList.get(position).setIs_liked(1);
        dataList.get(position).setLiked(Integer.parseInt(dataList.get(position).getLiked())+1+"");
    }

    /**
     * Clears the like and lowers the count string by one, so "13" becomes "12"; as above, only
     * dataList changes here.
     */
    @Override
    public void onPictureUnfavorited(int position) {
        dataList.get(position).setIs_liked(0);
        dataList.get(position).setLiked(Integer.parseInt(dataList.get(position).getLiked())-1+"");
    }

    /** A post row of the search lists opens the post, as a feed row does. */
    @Override
    public void onItemClick(int position) {
        onItemSelected(position);
    }

    /** What the search lists get; the feed has nothing to do with it. */
    public void setSearchAll(SearchAllBean bean, String keyword) {
    }

    /**
     * Opens DongTaiXiangQingActivity with the entry's id under the "id" extra; position indexes
     * dataList, which is also the adapter's list.
     */
    @Override
    public void onItemSelected(int position) {//item点击事件
        Intent intent = new Intent(getActivity(),DongTaiXiangQingActivity.class);
        intent.putExtra("id",dataList.get(position).getId());
        startActivity(intent);
    }

    /**
     * isLike picks the request: 0 sends favoritePicture, and any other value sends
     * unfavoritePicture. The icon and count text change at once, based on dataList's count and
     * ahead of any response, so a count of "5" shows "6" on like. dataList changes only when the
     * presenter calls back. id must be a decimal integer string, since it is parsed.
     */
    @Override
    public void onItemLikeClick(ImageView imageView, int position,
                              String id,int isLike,int listPosition,TextView textView) {//view点击事件
        if (isLike == 0) {//没点过赞
            ((PictureListPresenter) presenter).favoritePicture(Integer.parseInt(loginId), token, 1, Integer.parseInt(id), listPosition);
            imageView.setImageResource(R.mipmap.dongtai_ic_zan_h);
            textView.setText(Integer.parseInt(dataList.get(listPosition).getLiked())+1+"");

        } else {//点过赞
            textView.setText(Integer.parseInt(dataList.get(listPosition).getLiked())-1+"");
            imageView.setImageResource(R.mipmap.dongtai_ic_zan_n);
            ((PictureListPresenter) presenter).unfavoritePicture(Integer.parseInt(loginId), token, 1, Integer.parseInt(id),listPosition);
        }
    }
}
