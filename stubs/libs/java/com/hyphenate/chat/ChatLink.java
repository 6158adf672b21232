// Stand-in for the Hyphenate (Easemob) IM SDK: the client's one way to the chat server, which the server
// stand-in serves under v1/im/ at the setting "moeet.server" (the app's own server address, as ApiClient
// reads it). Form posts; answers are the server's envelope {"code","msg","data"}; any code but 200 is a
// HyphenateException with that code, a failed connection SERVER_NOT_REACHABLE.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class ChatLink {

    /** Read once, as the app's ApiClient reads it. */
    private static final String SERVER = System.getProperty("moeet.server", "http://127.0.0.1:8080/");

    private ChatLink() {
    }

    /** Posts the key/value pairs to v1/im/{path} and answers the envelope's data. */
    static JsonElement post(String path, String... keyValues) throws HyphenateException {
        try {
            StringBuilder form = new StringBuilder();
            // A trailing key without a value is dropped.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "v1/im/" + path).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP status of 400 or more, so such an answer comes out
            // as SERVER_NOT_REACHABLE and its envelope code is never read.
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    body.write(b, 0, n);
                }
            }
            JsonObject answer = JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            if (code != 200) {
                throw new HyphenateException(code, answer.get("msg").getAsString());
            }
            return answer.get("data");
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "chat server not reachable: " + e);
        }
    }
}
