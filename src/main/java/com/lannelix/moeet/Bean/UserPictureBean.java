/*
 * Pairs a UserPicture reference with an isSelected flag that defaults to false; both are
 * serialized together, since each class implements Serializable.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class UserPictureBean implements Serializable {
    private UserPicture userPicture;
    private boolean isSelected;

    public UserPicture getUserPicture() {
        return userPicture;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setUserPicture(UserPicture userPicture) {
        this.userPicture = userPicture;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
