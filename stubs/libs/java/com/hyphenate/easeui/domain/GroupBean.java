// Stand-in for the app's customised EaseUI module (not served): a group's name and avatar by its chat-group
// id, as GroupsFragment reads them back from the JSON the app's own Bean.GroupBean was saved as.
package com.hyphenate.easeui.domain;

import java.io.Serializable;

public class GroupBean implements Serializable {

    private String group_id;
    private String im_group_id;
    private String name;
    private String avatar;

    public String getGroup_id() {
        return group_id;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
