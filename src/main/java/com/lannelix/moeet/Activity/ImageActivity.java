/*
 * Picture library screen that shows a user's stored pictures in a grid with single selection.
 * newPresenter builds a user with id 2 and a UserPicturesPresenter for it. onCreate asks the
 * presenter to load pictures, which arrive in showUserPictures and are wrapped as unselected
 * beans. Item clicks keep selectedIndex up to date, and the adapter's two action callbacks use it
 * to open GirlsActivity with the selected bean or to delete that bean. The right title action
 * deletes every picture file and empties the store.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.blankj.utilcode.util.FileUtils;
import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.Bean.UserPictureBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.adapter.UserPictureAdapter;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.converter.UserFactory;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.UserPicturesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 形象库
 */

public class ImageActivity extends CustomTitleBarActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, MvpContracts.UserPictureView, UserPictureAdapter.ClickListener {
    private GridView gridView;//图片网格视图
    private List<UserPicture> pictures;
    private List<UserPictureBean> pictureBeans; //带选中状态的图片数据
    private UserPictureAdapter pictureAdapter;//数据适配器
    private User user;//需要访问的用户
    /**
     * -1 means nothing is selected; any other value is an index into pictureBeans.
     */
    private int selectedIndex = -1;//默认选中的下标

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Also sets the user field, which the presenter receives.
     */
    public MvpContracts.UserPictureContract newPresenter() {
        user = UserFactory.newUser(2L, "demo_user");
        return new UserPicturesPresenter(this, user);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        initGridView();
        setTitle("形象库");//设置标题
        showLeftIcon();
        setRightText("一键清空");//右侧样式
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the list is empty. Otherwise every picture path is handed
                // to FileUtils.delete before the list and the store are emptied.
                if (pictureBeans != null && pictureBeans.size() > 0) {
                    for (int x = 0; x < pictureBeans.size(); x++) {
                        //删除该图片
                        FileUtils.delete(pictureBeans.get(x).getUserPicture().getPicturePath());
                    }
                    pictureBeans.clear();//清除集合
                    UserDataStore.deleteAllPictures();//清空数据库
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
        // Created before loadPictures because showUserPictures appends to this list.
        pictureBeans = new ArrayList<>();
        //获取数据
        ((MvpContracts.UserPictureContract) presenter).loadPictures();
    }

    /**
     * Listeners are attached before any adapter exists; showUserPictures sets the adapter later.
     */
    private void initGridView() {
        gridView = ((GridView) findViewById(R.id.girlsimage_gv));
        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);
    }


    /**
     * Appends one unselected bean per picture and installs a new adapter over pictureBeans. A null
     * or empty result leaves the grid with no adapter, so the title action and the item handlers
     * find nothing to act on.
     */
    @Override
    public void showUserPictures(List<UserPicture> pictures) {
        this.pictures = pictures;
        if (pictures != null && pictures.size() > 0) {//封装图片数据
            UserPictureBean userPictureBean;
            for (int x = 0; x < pictures.size(); x++) {
                userPictureBean = new UserPictureBean();
                userPictureBean.setUserPicture(pictures.get(x));
                userPictureBean.setSelected(false);
                pictureBeans.add(userPictureBean);
            }
            pictureAdapter = new UserPictureAdapter(pictureBeans, this, this);
            gridView.setAdapter(pictureAdapter);
        }
    }

    /**
     * Single selection: the clicked item toggles and any other selected item is cleared. Only
     * changed items are refreshed, by picture id. selectedIndex records the selected position, or -1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pictureBeans == null || pictureBeans.size() < 1)
            return;
        for (int x = 0; x < pictureBeans.size(); x++) {
            if (x == position) {
                if (pictureBeans.get(position).isSelected()) {
                    pictureBeans.get(position).setSelected(false);
                } else {
                    pictureBeans.get(position).setSelected(true);
                }
                //刷新该项
                pictureAdapter.refreshPicture(gridView, pictureBeans.get(x).getUserPicture().getPictureId());
            } else {
                if (pictureBeans.get(x).isSelected()) {
                    pictureBeans.get(x).setSelected(false);
                    //刷新该项
                    pictureAdapter.refreshPicture(gridView, pictureBeans.get(x).getUserPicture().getPictureId());
                }
            }
        }
        selectedIndex = pictureBeans.get(position).isSelected() ? position : -1;
    }

    /**
     * Does nothing without a selection. Otherwise it sends the selected bean as the selectdata
     * extra, which requires UserPictureBean to be Serializable or Parcelable.
     */
    @Override
    public void onFirstAction() {
        if (selectedIndex > -1) {
            Intent intent = new Intent(ImageActivity.this, GirlsActivity.class);
            intent.putExtra("selectdata", pictureBeans.get(selectedIndex));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * Removes the selected bean from the list and the store, refreshes the grid and clears
     * selectedIndex. Further taps do nothing until another item is selected.
     */
    @Override
    public void onSecondAction() {//删除按钮点击
        if (selectedIndex > -1) {
            pictureBeans.remove(selectedIndex);
            UserDataStore.deletePicture(selectedIndex);
            pictureAdapter.notifyDataSetChanged();
            selectedIndex = -1;
        }
    }

    /**
     * Returns false, so the long press is not consumed here.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
