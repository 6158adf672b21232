/*
 * Shows the user's stored pictures in a grid where at most one can be selected at a time. The
 * selected picture can be opened in GirlsActivity or deleted, and a title-bar action clears every
 * picture along with its file. The presenter is built for a fixed user, and its loadPictures
 * result arrives in onPicturesLoaded, which wraps each picture in an unselected bean and only then
 * creates the adapter. onItemClick keeps selectedIndex in step with the beans' selected flags, and
 * both action callbacks read it.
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
import com.lannelix.moeet.mvp.PictureContract;
import com.lannelix.moeet.mvp.UserPicturePresenter;
import com.lannelix.moeet.adapter.UserPictureAdapter;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.converter.UserFactory;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity2 extends CustomTitleBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PictureContract.PictureView, UserPictureAdapter.ClickListener{
    private GridView gridView;
    private UserPictureAdapter imageAdapter;
    private List<UserPicture> pictures;
    private List<UserPictureBean> pictureBeans;
    /**
     * -1 means no selection; any other value is a position in pictureBeans.
     */
    private int selectedIndex = -1;  //用于标记哪个形象被选中
    private User user;


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public PictureContract.PicturePresenter createPresenter() {
        // The id and name are literals, so every launch loads pictures for the same user.
        user = UserFactory.newUser(2L, "demo3");
        return new UserPicturePresenter(ImageActivity2.this, user);
    }

    @Override
    public void onCreate(Bundle savedInstanceSate){
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_images);
        initGridView();
        setTitle("形象库"); //设置标题
        showLeftIcon(); //设置左侧返回键显示
        setRightText("一键清空");
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                finish(); //设置左侧返回键点击触发的事件
            }
        });
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                //清空所有形象及其本地文件
                if (pictureBeans !=null&& pictureBeans.size()>0){
                    for (int i =0;i<pictureBeans.size();i++){
                        String filePath = pictureBeans.get(i).getUserPicture().getPicturePath();
                        FileUtils.delete(filePath);
                    }
                    pictureBeans.clear();
                    UserDataStore.deleteAllPictures();
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        // This list must exist before loadPictures, because onPicturesLoaded appends to it.
        pictureBeans = new ArrayList<UserPictureBean>();  //初始化pictureBeans
        ((PictureContract.PicturePresenter) presenter).loadPictures();

    }
    private void initGridView(){
        gridView = (GridView)findViewById(R.id.girlsimage_gv);
        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onPicturesLoaded(List<UserPicture> pictures) {
        this.pictures = pictures;
        if (pictures!=null&&pictures.size()>0){
            for (int i = 0;i<pictures.size();i++){
                UserPictureBean userPictureBean = new UserPictureBean();
                userPictureBean.setUserPicture(pictures.get(i));
                userPictureBean.setSelected(false);
                pictureBeans.add(userPictureBean);
            }
            //向gridview设置数据
            imageAdapter = new UserPictureAdapter(pictureBeans,ImageActivity2.this,this);
            gridView.setAdapter(imageAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (pictureBeans==null||pictureBeans.size()<1){
            return;
        }else {
            for (int i =0;i<pictureBeans.size();i++){
                //切换被点击项的选中状态，取消其他项的选中
                if(i==position){
                    if (pictureBeans.get(position).isSelected()){
                        pictureBeans.get(position).setSelected(false);
                    }else{
                        pictureBeans.get(position).setSelected(true);
                    }
                    imageAdapter.refreshPicture(gridView,pictureBeans.get(i).getUserPicture().getPictureId());
                }else{
                    if (pictureBeans.get(i).isSelected()){
                        pictureBeans.get(i).setSelected(false);
                        imageAdapter.refreshPicture(gridView,pictureBeans.get(i).getUserPicture().getPictureId());
                    }
                }
            }
        }
        //标记选中保存的位置
        selectedIndex = pictureBeans.get(position).isSelected() ? position : -1;
    }

    @Override
    public void onFirstAction(){
        if (selectedIndex>-1){
            //打开选中的形象
            Intent intent = new Intent(ImageActivity2.this,GirlsActivity.class);
            intent.putExtra("selectdata",pictureBeans.get(selectedIndex));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    @Override
    public void onSecondAction(){
        if (selectedIndex>-1){
            // The same list position is passed to the store, and selectedIndex is reset because
            // the selected item is gone.
            pictureBeans.remove(selectedIndex);
            UserDataStore.deletePicture(selectedIndex);
            imageAdapter.notifyDataSetChanged();
            selectedIndex = -1;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        // Returning false reports long presses as not handled.
        return false;
    }

}
