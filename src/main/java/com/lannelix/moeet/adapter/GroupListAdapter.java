/*
 * Fills a list of chat groups, overlaying each with the server's GroupBean when one shares its
 * chat-group id. getView reuses convertView and finds the group's bean by a linear scan of
 * groupBeans. It sets both name and avatar on every call, so a recycled row never keeps another
 * group's data.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMGroup;
import com.lannelix.moeet.Bean.GroupBean;
import com.lannelix.moeet.R;

import java.util.List;

/**
 * The joined chat groups, each with the name and avatar the app's server keeps for it (matched by its
 * chat-group id); a group the server has no entry for shows its chat-group name.
 */
public class GroupListAdapter extends ArrayAdapter<EMGroup> {

    /**
     * Held by reference and may be null, in which case every row falls back to the chat-group name
     * and the default avatar.
     */
    private final List<GroupBean> groupBeans;

    public GroupListAdapter(Context context, int res, List<EMGroup> groups, List<GroupBean> groupBeans) {
        super(context, res, groups);
        this.groupBeans = groupBeans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_group_list, null);
        }
        EMGroup group = getItem(position);
        GroupBean bean = findBean(group.getGroupId());
        ((TextView) convertView.findViewById(R.id.group_name_tv)).setText(bean != null ? bean.getName() : group.getGroupName());
        ImageView avatar = (ImageView) convertView.findViewById(R.id.group_avatar_iv);
        if (bean != null) {
            Glide.with(getContext()).load(bean.getAvatar()).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.groups_default_avatar);
        }
        return convertView;
    }

    private GroupBean findBean(String imGroupId) {
        if (groupBeans != null) {
            for (GroupBean bean : groupBeans) {
                // Called as imGroupId.equals(...), so a bean with a null im_group_id never
                // matches. With duplicate ids the first bean in the list wins.
                if (imGroupId.equals(bean.getIm_group_id())) {
                    return bean;
                }
            }
        }
        return null;
    }
}
