/*
 * Binds a shared list of Dongtai into three row kinds: an optional user header, post rows and
 * search-section rows. getItemViewType picks the kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each holder to its bind method with the list index, which is
 * the adapter position minus the header. nickName, userInfo, searchAllBean and the three listeners
 * arrive through setters after construction. Click handlers read the listener fields at tap time,
 * so a listener set after binding still takes effect.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.TuiJianHsBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.R;

import java.util.List;

/**
 * A list of posts. pageSource decides the rows: "OtherDongTaiActivity" puts the user's header first
 * (avatar, counts, follow, card, chat); "MyFragment" gives one's own posts a more button (pin,
 * delete); the search lists ("RecommendFragment", "SearchShopAllFragment") show a row for each
 * result section whose Dongtai carries only a type. Listeners get the index in the list.
 */
public class RefereshRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_POST = 1;
    private static final int TYPE_SECTION = 2;

    private final Context context;
    /**
     * Held by reference, not copied: every count, type and bind reads the caller's list live, so
     * the caller's edits reach the rows only after a notify call.
     */
    private final List<Dongtai> list;
    private final String loginId;
    private final String pageSource;
    private String nickName;
    /**
     * The header's data. The follow handler in bindHeader writes is_follow back into it, so the
     * next bind shows the toggled state.
     */
    private UserInfoBean userInfo;
    /**
     * Source of the search-section entries; every section row stays empty while this is null.
     */
    private SearchAllBean searchAllBean;
    /**
     * Any listener may stay null: each click handler checks its listener when tapped and does
     * nothing if it is absent.
     */
    private DongTaiItemClickListener itemClickListener;
    private DongTaiItemGuanZhuListener guanZhuListener;
    private DongTaiItemMoreListener moreListener;

    public RefereshRecyclerViewAdapter(Context context, List<Dongtai> list, String loginId, String pageSource) {
        this.context = context;
        this.list = list;
        this.loginId = loginId;
        this.pageSource = pageSource;
    }

    public void setOnItemClickListener(DongTaiItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemGuanZhuClickListener(DongTaiItemGuanZhuListener listener) {
        this.guanZhuListener = listener;
    }

    public void setOnItemMoreClickListener(DongTaiItemMoreListener listener) {
        this.moreListener = listener;
    }

    /**
     * None of these three setters calls a notify method, so rows already bound keep the old data
     * until the caller refreshes them.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setSearchAllBean(SearchAllBean searchAllBean) {
        this.searchAllBean = searchAllBean;
    }

    /**
     * 1 only on the other-user screen. Every position-to-index conversion subtracts this, so there
     * the header takes position 0 and list index 0 sits at position 1.
     */
    private int headerCount() {
        return "OtherDongTaiActivity".equals(pageSource) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // For example, three posts give 4 rows on the other-user screen and 3 rows elsewhere. An
        // empty list there still shows the header alone.
        return list.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // A non-null type marks a search-section placeholder. For example, with a header present,
        // position 2 reads list index 1.
        return list.get(position - headerCount()).getType() != null ? TYPE_SECTION : TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_dongtai_header, parent, false));
        }
        if (viewType == TYPE_SECTION) {
            return new SectionHolder(inflater.inflate(R.layout.item_search_section, parent, false));
        }
        return new PostHolder(inflater.inflate(R.layout.item_dongtai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type. Each holder class maps one-to-one
        // to a type created in onCreateViewHolder, so the two always agree.
        if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder);
        } else if (holder instanceof SectionHolder) {
            bindSection((SectionHolder) holder, list.get(position - headerCount()));
        } else {
            // Passes the list index, not the adapter position, so every post callback reports an
            // index into list.
            bindPost((PostHolder) holder, position - headerCount());
        }
    }

    private void bindHeader(final HeaderHolder holder) {
        // Before userInfo arrives only the nickname is filled; the counts, avatar and click
        // listeners are left untouched.
        if (userInfo == null) {
            holder.nickTv.setText(nickName);
            return;
        }
        // The id must be a decimal integer string, because parseInt throws otherwise. Parsing also
        // drops leading zeros, so "007" shows as "ID: 7".
        final int userId = Integer.parseInt(userInfo.getId());
        // A non-empty alias wins over the nickname; TextUtils.isEmpty treats null the same as an
        // empty alias.
        holder.nickTv.setText(TextUtils.isEmpty(userInfo.getAlias()) ? userInfo.getNick_name() : userInfo.getAlias());
        holder.idTv.setText("ID: " + userId);
        holder.fansTv.setText("" + userInfo.getFans());
        holder.likedTv.setText("" + userInfo.getLiked());
        // is_follow 1 picks the followed label; any other value, including 0, shows the follow
        // label.
        holder.guanzhuTv.setText(userInfo.getIs_follow() == 1 ? "已关注" : "关注");
        Glide.with(context).load(userInfo.getAvatar()).into(holder.avatarIv);
        holder.likedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanZhuListener != null) {
                    guanZhuListener.onLikeCountClick(userId, holder.likedTv);
                }
            }
        });
        // The follow button flips is_follow and its label first, then reports the tap. Nothing
        // here waits for or undoes a server answer.
        holder.guanzhuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanZhuListener == null) {
                    return;
                }
                // Reads the state at tap time, so two taps in a row follow and then unfollow.
                if (userInfo.getIs_follow() == 1) {
                    userInfo.setIs_follow(0);
                    holder.guanzhuTv.setText("关注");
                    guanZhuListener.onUnfollowUserClick(userId);
                } else {
                    userInfo.setIs_follow(1);
                    holder.guanzhuTv.setText("已关注");
                    guanZhuListener.onFollowUserClick(userId);
                }
            }
        });
        holder.cardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanZhuListener != null) {
                    guanZhuListener.onShowCard(userId);
                }
            }
        });
        holder.chatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanZhuListener != null) {
                    guanZhuListener.onChatClick(userId, userInfo.getNick_name());
                }
            }
        });
    }

    private void bindSection(SectionHolder holder, Dongtai section) {
        // A recycled section row may still hold entries from an earlier bind, so it is cleared
        // before any early return.
        holder.itemsLl.removeAllViews();
        List<?> items = null;
        if (searchAllBean != null) {
            // type is non-null here, because getItemViewType makes a section row only for a
            // non-null type. An unmatched type leaves items null and the row empty.
            switch (section.getType()) {
                case "users":
                    items = searchAllBean.getUsers();
                    break;
                case "topic":
                    items = searchAllBean.getTopic();
                    break;
                case "user_star":
                    items = searchAllBean.getUser_star();
                    break;
                case "topic_list":
                    items = searchAllBean.getTopic_list();
                    break;
                case "shop_tag":
                    items = searchAllBean.getShop_tag();
                    break;
            }
        }
        if (items == null) {
            return;
        }
        // Inflating against itemsLl with attachToRoot false applies its layout params; the entry
        // is then added explicitly below.
        for (Object item : items) {
            TextView itemTv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_section_entry, holder.itemsLl, false);
            // Only TuiJianHsBean entries are tappable, and they report that user's parsed id
            // through onHeadClick. Other entries show their toString() and get no listener.
            if (item instanceof TuiJianHsBean) {
                final TuiJianHsBean user = (TuiJianHsBean) item;
                itemTv.setText(user.getNick_name());
                itemTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onHeadClick(Integer.parseInt(user.getId()));
                        }
                    }
                });
            } else {
                itemTv.setText(String.valueOf(item));
            }
            holder.itemsLl.addView(itemTv);
        }
    }

    private void bindPost(final PostHolder holder, final int index) {
        final Dongtai dongtai = list.get(index);
        // Every view is set on each bind, in both branches where there is a choice, so a recycled
        // row shows nothing from its previous post.
        holder.nickNameTv.setText(dongtai.getNick_name());
        holder.timeTv.setText(dongtai.getCreate_time());
        holder.contentTv.setText(dongtai.getContent());
        holder.weizhiTv.setText(dongtai.getPosition());
        holder.likeCountTv.setText(dongtai.getLiked());
        holder.likeIv.setImageResource(dongtai.getIs_liked() == 1 ? R.mipmap.dongtai_ic_zan_h : R.mipmap.dongtai_ic_zan_n);
        holder.topTv.setVisibility(dongtai.getIs_top() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(dongtai.getAvatar()).into(holder.avatarIv);
        // Only the first image of a multi-image post is shown; a null or empty image list hides
        // the image view.
        if (dongtai.getImages() != null && dongtai.getImages().size() > 0) {
            holder.imageIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(dongtai.getImages().get(0)).into(holder.imageIv);
        } else {
            holder.imageIv.setVisibility(View.GONE);
        }
        // A null user_id counts as someone else's post, so its follow button shows.
        boolean own = dongtai.getUser_id() != null && dongtai.getUser_id().equals(loginId);
        holder.guanzhuTv.setVisibility(own ? View.GONE : View.VISIBLE);
        holder.guanzhuTv.setText(dongtai.getIs_follow() == 1 ? "已关注" : "关注");
        // The more button depends only on pageSource, not on who wrote the post.
        holder.moreIv.setVisibility("MyFragment".equals(pageSource) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            }
        });
        holder.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Parses the author's user_id at tap time, so a null or non-numeric id throws
                    // then.
                    itemClickListener.onHeadClick(Integer.parseInt(dongtai.getUser_id()));
                }
            }
        });
        holder.likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // dataType is always 1 from a post row, and isLike is the state captured at
                    // bind time. The adapter leaves flipping the icon and count to the listener,
                    // which receives both views.
                    itemClickListener.onLikeClick(holder.likeIv, 1, dongtai.getId(), dongtai.getIs_liked(), index, holder.likeCountTv);
                }
            }
        });
        holder.guanzhuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanZhuListener != null) {
                    // Only the index is passed, and this handler changes nothing, so the listener
                    // must read and update the post's follow state itself.
                    guanZhuListener.onFollowClick(v, index);
                }
            }
        });
        holder.moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    // Pinning is for members: the list answers each post with its author's is_vip.
                    moreListener.showMoreMenu(v, index, dongtai.getIs_top() == 1, dongtai.getIs_vip() == 1);
                }
            }
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIv;
        final TextView nickTv, idTv, fansTv, likedTv, guanzhuTv, cardTv, chatTv;

        HeaderHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.header_avatar_iv);
            nickTv = itemView.findViewById(R.id.header_nick_tv);
            idTv = itemView.findViewById(R.id.header_id_tv);
            fansTv = itemView.findViewById(R.id.header_fans_tv);
            likedTv = itemView.findViewById(R.id.header_liked_tv);
            guanzhuTv = itemView.findViewById(R.id.header_guanzhu_tv);
            cardTv = itemView.findViewById(R.id.header_card_tv);
            chatTv = itemView.findViewById(R.id.header_chat_tv);
        }
    }

    /**
     * Wraps the container that bindSection refills with one entry TextView per search result.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        final LinearLayout itemsLl;

        SectionHolder(View itemView) {
            super(itemView);
            itemsLl = itemView.findViewById(R.id.section_ll);
        }
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIv, imageIv, likeIv, moreIv;
        final TextView nickNameTv, timeTv, guanzhuTv, contentTv, weizhiTv, likeCountTv, topTv;

        PostHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avar_iv);
            imageIv = itemView.findViewById(R.id.dongtai_iv);
            likeIv = itemView.findViewById(R.id.dianzan_iv);
            moreIv = itemView.findViewById(R.id.more_iv);
            nickNameTv = itemView.findViewById(R.id.nickName_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            guanzhuTv = itemView.findViewById(R.id.guanzhu);
            contentTv = itemView.findViewById(R.id.content_tv);
            weizhiTv = itemView.findViewById(R.id.weizhi_tv);
            likeCountTv = itemView.findViewById(R.id.dianzan_nm);
            topTv = itemView.findViewById(R.id.top_tv);
        }
    }
}
