/*
 * Loads and sends private letters through LetterPresenter, which answers through setLetters and
 * setSendLetter. The signed-in id and token come from the "UserInfo" preferences and go with every
 * request. A successful send triggers a fresh load, so the list always shows what the server
 * returned rather than a local copy.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.PrivateLetterBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.mvp.LetterContract;
import com.lannelix.moeet.mvp.LetterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Private letters to a user who is not a friend (extras "username", "id"): the dialog with them and a text
 * field to send one; the dialog reloads after each letter sent.
 */
public class ChartActivity extends CustomTitleBarActivity<LetterContract.Presenter> implements LetterContract.View {

    /**
     * Kept as a string so it can be compared with each letter's user id; parsed to an int for each
     * request.
     */
    private String loginId;
    private String token;
    private int userId;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private final List<String> rows = new ArrayList<>();

    @Override
    public Presenter createPresenter() {
        return new LetterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemTitleBar();
        setContentView(R.layout.activity_chat);
        setTitle(getIntent().getStringExtra("username"));
        // The "id" extra must be a decimal number string; if it is missing or non-numeric,
        // parseInt throws NumberFormatException in onCreate.
        userId = Integer.parseInt(getIntent().getStringExtra("id"));
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        token = SPUtils.getInstance("UserInfo").getString("token");
        input = (EditText) findViewById(R.id.chat_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Blank or whitespace-only text is never sent.
                if (!text.isEmpty()) {
                    presenter.sendLetter(Integer.parseInt(loginId), token, userId, text);
                }
            }
        });
        presenter.getLetterDialog(Integer.parseInt(loginId), token, userId, 1);
    }

    @Override
    public void setLetters(List list) {
        // A null result leaves the rows already shown in place.
        if (list == null) {
            return;
        }
        // Cleared before refilling, so each load replaces the rows instead of appending to them.
        rows.clear();
        for (Object o : list) {
            PrivateLetterBean letter = (PrivateLetterBean) o;
            // Letters written by the signed-in user are labelled with the chat_me string, and
            // others with the sender's nickname.
            String who = loginId.equals(letter.getUser_id()) ? getString(R.string.chat_me) : letter.getNick_name();
            rows.add(who + ": " + letter.getContent());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSendLetter(boolean success, String msg) {
        if (success) {
            input.setText("");
            presenter.getLetterDialog(Integer.parseInt(loginId), token, userId, 1);
        } else {
            // On failure the text stays in the field, so it can be sent again.
            ToastUtils.showShort(msg);
        }
    }
}
