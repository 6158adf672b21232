// Stand-in for the sahooz country picker's Country (not served for the support library): one entry of
// the short list shipped in stubs/libs/resources/sahooz/countries.json (on the classpath as
// /sahooz/countries.json), handed back by PickActivity as JSON in the extra "country".
package com.sahooz.library;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Country {

    public int code;
    public String name;

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Country fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.getInt("code"), o.optString("name"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The shipped list, or an empty one when it is not on the classpath. */
    public static ArrayList<Country> getAll() {
        ArrayList<Country> all = new ArrayList<>();
        try (InputStream in = Country.class.getResourceAsStream("/sahooz/countries.json")) {
            if (in == null) {
                return all;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray list = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                all.add(fromJson(list.getJSONObject(i).toString()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return all;
    }
}
