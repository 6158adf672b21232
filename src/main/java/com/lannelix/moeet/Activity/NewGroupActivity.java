/*
 * Creates a group chat from the name the user types. A non-blank name is sent with the saved login
 * id and token through GroupPresenterImpl. The answer comes back in setCreatSucess: success posts
 * GroupEvent and closes the screen, and failure shows a toast. The other GroupView callbacks are
 * not used on this screen and do nothing.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.event.GroupEvent;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GroupPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A new group chat by its name, made at the app's server (which makes the chat group at the chat server);
 * once made, GroupEvent tells the group list to refresh and the screen closes.
 */
public class NewGroupActivity extends CustomTitleBarActivity<ActivityContracts.GroupPresenter> implements ActivityContracts.GroupView {

    private EditText nameEdit;

    @Override
    public ActivityContracts.GroupPresenter createPresenter() {
        return new GroupPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group);
        setTitle("创建群聊");
        nameEdit = (EditText) findViewById(R.id.new_group_name_et);
        findViewById(R.id.new_group_create_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name of only spaces counts as empty and is refused
                // with a toast.
                String name = nameEdit.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入群名称");
                    return;
                }
                // The saved "loginid" must be numeric, or parsing it here throws.
                presenter.createGroup(Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid")),
                        SPUtils.getInstance("UserInfo").getString("token"), name);
            }
        });
    }

    @Override
    public void setCreatSucess(boolean success) {
        if (success) {
            // Posted before finish() so that subscribers, such as the group list, can refresh.
            EventBus.getDefault().post(new GroupEvent());
            finish();
        } else {
            ToastUtils.showShort("创建群聊失败");
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Maps the presenter's loading calls onto the base activity's showLoading and hideLoading.
        showLoading(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        hideLoading();
    }

    @Override
    public void setQiNiuData(ImageTokenBean bean) {
    }

    @Override
    public void setreportSucess(boolean success) {
    }

    @Override
    public void setdeleSucess(boolean success) {
    }

    @Override
    public void setGroupList(List groups) {
    }
}
