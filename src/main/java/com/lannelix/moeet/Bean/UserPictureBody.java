/*
 * Gson builds this type only through Parser, which reads the whole JSON element as a UserPicture
 * and wraps it in a new body. design_id is therefore not taken from that JSON and stays 0 until
 * setDesign_id is called. getBeijingse derives the background from the wrapped look each time it
 * is called.
 */
package com.lannelix.moeet.Bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The user's figure as the server keeps it (UserInfoBean.source: the look in JSON, as GirlsActivity
 * saves it), with the design id; dress-up takes it as the UserPictureBean it reads from "selectdata".
 */
@JsonAdapter(UserPictureBody.Parser.class)
public class UserPictureBody extends UserPictureBean {

    private int design_id;

    public int getDesign_id() {
        return design_id;
    }

    public void setDesign_id(int design_id) {
        this.design_id = design_id;
    }

    /** The look's background (its girls_rl), or null without a look. */
    public Beijingse getBeijingse() {
        // Builds a new Beijingse on every call, so two calls give the same image in two different
        // objects.
        return getUserPicture() == null ? null : new Beijingse(getUserPicture().getGirls_rl());
    }

    public static class Beijingse implements Serializable {
        private final String image;

        /**
         * Package-private, so only code in this package can create one.
         */
        Beijingse(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }
    }

    static class Parser implements JsonDeserializer<UserPictureBody> {
        @Override
        public UserPictureBody deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            UserPictureBody body = new UserPictureBody();
            body.setUserPicture((UserPicture) context.deserialize(json, UserPicture.class));
            return body;
        }
    }
}
