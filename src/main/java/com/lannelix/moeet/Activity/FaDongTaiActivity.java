/*
 * Composes a post made of text, up to nine photos, an optional location and a visibility label,
 * and publishes it. onCreate reads the stored session token and login id and asks the presenter
 * for an upload token, which showUploadToken stores together with a remote path prefix. Photos
 * come back through onNewIntent and are kept twice: photoModels drives the grid, which ends with
 * an add-photo tile while there is room, and selectedPhotos feeds upload and preview. The right
 * title action only proceeds once at least one photo is selected and the upload token has arrived;
 * it then compresses and uploads every photo on a worker thread. onUploadResult counts the
 * results, and once all photos in the batch have succeeded it sends the text, visibility, location
 * and a JSON list of remote paths through submitUpload; onPublishResult then hides the loading
 * dialog.
 */
package com.lannelix.moeet.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lannelix.moeet.Bean.CatchesBitmapInfoEntity;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.ImagesBean;
import com.lannelix.moeet.Bean.ReleasePhotoModel;
import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Weight.ExpandGridView;
import com.lannelix.moeet.Weight.ReleaseCatcheItem;
import com.lannelix.moeet.adapter.ReleasePhotoAdapter;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;
import com.lannelix.moeet.camera.photo.util.CommonUtils;
import com.lannelix.moeet.camera.photo.ui.PhotoPreviewActivity;
import com.lannelix.moeet.camera.photo.ui.PhotoSelectorActivity;
import com.lannelix.moeet.converter.LoadingDialog;
import com.lannelix.moeet.converter.MainThread;
import com.lannelix.moeet.converter.QiniuUploader;
import com.lannelix.moeet.converter.image.compressor.ImageCompressor;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.UploadPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发动态页面
 */

public class FaDongTaiActivity extends CustomTitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ReleaseCatcheItem.DeleteClickListener, MvpContracts.UploadView, QiniuUploader.UploadCallback {

    private EditText contentEditText;//主内容
    private ExpandGridView photoGridView;//图片封装视图展示
    /**
     * Grid entries: one per chosen photo, plus a final entry flagged as the add-photo tile while
     * the grid holds between one and eight photos (see refreshPhotoList).
     */
    private ArrayList<ReleasePhotoModel> photoModels;//图片数据
    private ReleasePhotoAdapter photoAdapter;
    private ImageView cameraImageView;
    /**
     * Handed to the picker, the uploader and the preview screen. The add-tile and camera-icon
     * handlers rebuild it from photoModels, and onNewIntent replaces it or appends to it.
     */
    private List<PhotoInfo> selectedPhotos;//已经选择的图片集合
    /**
     * Location text from the location screen's result; a non-null value marks the post as having a
     * position at submit time.
     */
    private String position;//需要上传的位置描述

    /**
     * Puts the photo list in the intent only when it is non-null; the list is cast to
     * Serializable, so the caller's List implementation must be serializable or the cast throws.
     */
    public static void launch(Context activity, List<PhotoInfo> photos, String photoPickerAction, String key, String createWho) {
        Intent intent = new Intent(activity, FaDongTaiActivity.class);
        if (photos != null)
            intent.putExtra(PHOTO_PICKER_KEY, (Serializable) photos);
        intent.putExtra(PHOTO_PICKER_ACTION, photoPickerAction);
        intent.putExtra(CATCHE_AND_EQUIPMENT_KEY, key);
        activity.startActivity(intent);
    }

    private static final String PHOTO_PICKER_KEY = "selectPhotoData";
    private static final String PHOTO_PICKER_ACTION = "photoPickerAction";
    private static final String CATCHE_AND_EQUIPMENT_KEY = "catche_and_equipment_key";
    /**
     * Preference file name and keys read in onCreate for the session token and login id.
     */
    private static final String SHARED_NAME = "UserInfo";
    private static final String SHARED_USER_TOKEN = "token";
    private static final String SHARED_LOGIN_ID = "loginid";
    //图片最多选择的个数
    private final int maxPhotoCount = 9;
    private String userToken;
    private String loginId;

    private int privacyType;//0公开 1主页可见 2仅自己可见
    private int hasPosition;//0：没有位置信息，1：有
    private float longitude;//经度
    private float latitude;//纬度

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fadongtai);
        setTitle("发动态");//设置标题
        setLeftText("取消");
        setRightText("发布");
        //读取用户数据
        userToken = SPUtils.getInstance(SHARED_NAME).getString(SHARED_USER_TOKEN);
        // loginId goes through Integer.parseInt here and again at submit, so it must hold a
        // decimal integer; anything else throws NumberFormatException.
        loginId = SPUtils.getInstance(SHARED_NAME).getString(SHARED_LOGIN_ID);
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Taps are ignored while no photo is selected or the upload token is still empty, so a
        // post with text only is never sent from here. The compression and upload calls run on a
        // new thread, which keeps the file work off the main thread.
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPhotos != null && selectedPhotos.size() > 0) {//有图
                    if (!StringUtils.isEmpty(uploadToken)) {//token不为空
                        // This dialog is dismissed in onUploadResult on the first failure, or in
                        // onPublishResult after submitting.
                        loadingDialog2 = LoadingDialog.createLoadingDialog(FaDongTaiActivity.this, null, false, null);
                        //上传图片并发布动态
                        new Thread() {
                            @Override
                            public void run() {
                                uploadPhotos();
                            }
                        }.start();
                    }
                }
            }
        });
        //获取上传token
        ((MvpContracts.ImageUploadContract) presenter).fetchUploadToken(Integer.parseInt(loginId), userToken);
        // initViews creates selectedPhotos and photoModels, which onNewIntent, the title action
        // and the click handlers all dereference.
        initViews();
    }

    /**
     * Remote key prefix from the token response. Each compressed file name is appended to it, both
     * for the upload key and for the paths listed at submit, so the two always match.
     */
    private String uploadPath;

    /**
     * Runs on a worker thread. All photos are compressed first, then every upload is started; each
     * upload reports to onUploadResult. bitmapInfos is recreated so entries from an earlier
     * attempt are not sent again. totalCount is fixed and the count and failure latch reset before
     * any upload starts, so the completion check counts only this batch.
     */
    private void uploadPhotos() {
        File file;
        String originalPath;
        String shotPath = null;
        String shotName = null;
        bitmapInfos = new ArrayList<>();//重新创建列表
        totalCount = selectedPhotos.size();
        uploadedCount = 0;
        uploadFailed = false;
        for (PhotoInfo photo : selectedPhotos) {
            //本地路径
            originalPath = photo.getOriginalPath();
            // A new name is generated for every photo, so each compressed copy gets its own local
            // file and its own remote key.
            shotName = MediaFileManager.getInstance().generatePostPictureName();//生成图片名
            shotPath = MediaFileManager.getInstance().getLocalPublishDirPath();//获得压缩图本地路径
            file = new File(originalPath);
            // Limits each image to 720x1280. The returned entity holds the renamed local path and
            // the separator-free name used to build the remote key.
            CatchesBitmapInfoEntity catchesBitmapInfoEntity = compressPhoto(file, shotName, shotPath, 720, 1280);
            bitmapInfos.add(catchesBitmapInfoEntity);
        }
        if (bitmapInfos != null && bitmapInfos.size() > 0) {
            for (CatchesBitmapInfoEntity catchesBitmapInfoEntity : bitmapInfos) {
                String bitmapPath = catchesBitmapInfoEntity.getBitMapPath();
                String catchPictureName = catchesBitmapInfoEntity.getBitMapName();
                // This activity is the callback, so each upload, whether it succeeds or fails,
                // ends in one call to onUploadResult.
                QiniuUploader.getInstance().upload(uploadToken, bitmapPath, uploadPath + catchPictureName, this);
            }
        }
    }


    /**
     * Successful uploads in the current batch. It is reset to 0 at the batch's start, after submit
     * and on failure.
     */
    private int uploadedCount;
    /**
     * Number of photos in the current batch; onUploadResult submits the post only when
     * uploadedCount equals it.
     */
    private int totalCount;
    /**
     * Latches on the batch's first failure, so only that failure shows a toast.
     */
    private boolean uploadFailed = false;

    /**
     * May be called once per started upload. For a batch of 3, three successes bring uploadedCount
     * to 3 and trigger the submit. A failure shows the toast through MainThread.post, sets the
     * latch, drops the count to 0 and hides the dialog.
     */
    @Override
    public void onUploadResult(boolean successful, final String key) {
        if (successful) {
            ++uploadedCount;
        } else {
            if (!uploadFailed) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FaDongTaiActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
                    }
                });
                uploadFailed = true;
                uploadedCount = 0;
            }
            if (loadingDialog2 != null && loadingDialog2.isShowing())//隐藏dialog
                loadingDialog2.dismiss();
        }
        if (uploadedCount == totalCount) {
            //图片URL数组
            List<String> urls = new ArrayList<>();
            CatchesBitmapInfoEntity catchesBitmapInfoEntity;
            if (bitmapInfos != null && bitmapInfos.size() > 0) {
                List<ImagesBean> imgLists = new ArrayList<>();
                ImagesBean imagesBean;
                for (int x = 0; x < bitmapInfos.size(); x++) {
                    catchesBitmapInfoEntity = bitmapInfos.get(x);
                    imagesBean = new ImagesBean();
                    imagesBean.setPath(uploadPath + catchesBitmapInfoEntity.getBitMapName());
                    // The paths are gathered in bitmapInfos order, which is the order of
                    // selectedPhotos. They are serialized with Gson into a JSON array of strings
                    // for submitUpload.
                    urls.add(uploadPath + catchesBitmapInfoEntity.getBitMapName());
                }
            }
            // Maps the label from the privacy screen to the code sent to the server: null or 公开
            // gives 0, 主页可见 gives 1, 仅自己可见 gives 2. Any other label leaves privacyType at its
            // previous value.
            if (privacyLabel == null) {
                privacyType = 0;
            } else if (privacyLabel.equals("公开")) {
                privacyType = 0;
            } else if (privacyLabel.equals("主页可见")) {
                privacyType = 1;
            } else if (privacyLabel.equals("仅自己可见")) {
                privacyType = 2;
            }
            // If no location was chosen, hasPosition stays 0 and longitude and latitude keep their
            // field default of 0.
            if (position != null) {
                hasPosition = 1;
            }
            ((MvpContracts.ImageUploadContract) presenter).submitUpload(Integer.parseInt(loginId), userToken, privacyType, hasPosition, longitude, latitude, position, contentEditText.getText().toString().trim(), new Gson().toJson(urls));
            uploadedCount = 0;
        }
    }

    /**
     * Compressed files of the batch in progress. The worker thread writes the list and
     * onUploadResult reads it.
     */
    private List<CatchesBitmapInfoEntity> bitmapInfos;
    private LoadingDialog loadingDialog2;
    /**
     * Set only by showUploadToken; the publish action does nothing while it is empty.
     */
    private String uploadToken;

    /**
     * Writes a JPEG copy at quality 50 into the publish directory, within the size limits, and
     * renames it to shotName. It then decodes the file once to record its pixel width and height.
     * If decoding fails, BitmapFactory returns null and the size calls throw. The stored name has
     * path separators removed so it can be appended directly to uploadPath.
     */
    private CatchesBitmapInfoEntity compressPhoto(File imageToCompress, String shotName, String localPublishDirPath, int maxWidth, int maxHeight) {
        CatchesBitmapInfoEntity catchesBitmapInfoEntity;
        File compressedImageFile = new ImageCompressor(this)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setQuality(50)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(localPublishDirPath)
                .build().compressToFile(imageToCompress);
        compressedImageFile = renameFile(compressedImageFile, shotName);
        String saveFilePath = compressedImageFile.getAbsolutePath();
        catchesBitmapInfoEntity = new CatchesBitmapInfoEntity();
        Bitmap bitmap = BitmapFactory.decodeFile(saveFilePath);
        catchesBitmapInfoEntity.setBitMapPath(saveFilePath);
        catchesBitmapInfoEntity.setBitMapHeight(bitmap.getHeight());
        catchesBitmapInfoEntity.setBitMapWidth(bitmap.getWidth());
        catchesBitmapInfoEntity.setBitMapName(shotName.replace(File.separator, ""));
        return catchesBitmapInfoEntity;
    }


    /**
     * Moves the file to newName in the same directory, first deleting any existing file with that
     * name. The new File object is returned whether or not renameTo succeeded.
     */
    private File renameFile(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        if (!newFile.equals(file)) {
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    /**
     * Shows the label chosen on the privacy screen; its current text is passed back to that screen
     * when it is reopened.
     */
    private TextView privacyText;
    private LinearLayout locationSelect;
    private LinearLayout privacyChoice;

    private void initViews() {
        contentEditText = (EditText) findViewById(R.id.release_content);
        photoGridView = (ExpandGridView) findViewById(R.id.catches_photo_gridvew);
        cameraImageView = (ImageView) findViewById(R.id.release_xiangji_iv);
        locationSelect = (LinearLayout) findViewById(R.id.dingwei_ll);
        privacyChoice = (LinearLayout) findViewById(R.id.gongkai_ll);
        privacyText = (TextView) findViewById(R.id.gongkai_tv);
        cameraImageView = (ImageView) findViewById(R.id.release_xiangji_iv);
        selectedPhotos = new ArrayList<>();
        photoModels = new ArrayList<>();
        // Rebuilds selectedPhotos from the grid entries, skipping the add tile, so the picker
        // opens with the current choices already checked. Without read-storage permission it
        // requests the storage group instead, and nothing reopens the picker afterwards, so the
        // user must tap again.
        cameraImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoModels != null && photoModels.size() > 0) {
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        selectedPhotos.clear();
                    }
                    PhotoInfo photo;
                    for (ReleasePhotoModel photoModel : photoModels) {
                        photo = new PhotoInfo();
                        photo.setIsEnabled(true);
                        photo.setChecked(true);
                        photo.setOriginalPath(photoModel.getOriginalPath());
                        if (!photoModel.isAddPhoto()) {//不是添加图 添加到已经选择图列表中
                            selectedPhotos.add(photo);
                        }
                    }
                }
                if (com.blankj.utilcode.util.PermissionUtils.isGranted(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                    PhotoSelectorActivity.start(FaDongTaiActivity.this, selectedPhotos, true, "release_picture");
                } else {
                    com.blankj.utilcode.util.PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE).request();
                }

            }
        });

        photoAdapter = new ReleasePhotoAdapter(this, photoModels, CommonUtils.getWidthPixels(this), this);
        if (photoGridView != null) {
            photoGridView.setAdapter(photoAdapter);
            photoGridView.setOnItemClickListener(this);
        }
        locationSelect.setOnClickListener(this);
        privacyChoice.setOnClickListener(this);
    }


    /**
     * Handles results from the picker or the camera. The done action clears the grid, rebuilds it
     * from the returned list and makes that list selectedPhotos. The camera action removes the
     * last grid entry, marks the shot as not from the album and appends it to both lists. The
     * normal action removes the last entry and appends to the grid only.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unchecked cast of the serializable extra; photoList is null when the intent carries no
        // photos.
        List<PhotoInfo> photoList = (List<PhotoInfo>) intent.getSerializableExtra(PHOTO_PICKER_KEY);
        String action = intent.getStringExtra(PHOTO_PICKER_ACTION);
        if (TextUtils.equals(action, "photoPickerActionDone")) {//选择相册返回
            photoModels.clear();
            refreshPhotoList(photoList);
            selectedPhotos = photoList;
        } else if (TextUtils.equals(action, "photoPickerActionFromCamera")) {//相机拍摄
            if (photoModels.size() > 0) {
                photoModels.remove(photoModels.size() - 1);//相机拍摄 先删除添加图片
            }
            if (photoList != null && photoList.size() > 0)
                photoList.get(0).setAlbum(false);
            refreshPhotoList(photoList);
            selectedPhotos.addAll(photoList);
        } else if (TextUtils.equals(action, "photoPickerActionNormal")) {//正常添加图片
            if (photoModels.size() > 0) {
                photoModels.remove(photoModels.size() - 1);//先删除添加图片
            }
            refreshPhotoList(photoList);
        }

        // The camera icon stays visible only while no photo is selected; once a photo exists, the
        // grid's add tile takes its role.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            cameraImageView.setVisibility(View.GONE);
        } else {
            cameraImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one grid entry per photo, then one add tile when the grid holds 1 to 8 entries. For
     * example, 3 photos give 4 entries, and 9 photos give 9 entries with no tile. An empty grid
     * gets no tile.
     */
    private void refreshPhotoList(List<PhotoInfo> list) {
        ReleasePhotoModel catchPhotoModel;
        if (list != null && list.size() > 0) {
            for (PhotoInfo photoInfo : list) {
                catchPhotoModel = new ReleasePhotoModel();
                //判断是否是添加照片
                catchPhotoModel.setIsAddPhoto(false);
                catchPhotoModel.setOriginalPath(photoInfo.getOriginalPath());
                photoModels.add(catchPhotoModel);
            }
        }
        if (photoModels.size() < maxPhotoCount && photoModels.size() > 0) {//当图片小于最大图片数量并且没有满时添加最后一个图标类用于添加图片
            catchPhotoModel = new ReleasePhotoModel();
            //判断是否是添加照片
            catchPhotoModel.setIsAddPhoto(true);
            photoModels.add(catchPhotoModel);
        }

        photoAdapter.notifyDataSetChanged();
    }


    public MvpContracts.ImageUploadContract newPresenter() {
        return new UploadPresenter(this);
    }

    /**
     * Stores the path prefix and the token. A null response leaves both unset, so the publish
     * action keeps doing nothing.
     */
    @Override
    public void showUploadToken(ImageTokenBean imageTokenBean) {
        if (imageTokenBean != null) {
            uploadPath = imageTokenBean.getPath();
            uploadToken = imageTokenBean.getToken();
        }
    }


    /**
     * Hides the loading dialog whatever the outcome; the successful flag is not read.
     */
    @Override
    public void onPublishResult(boolean successful) {
        if (loadingDialog2 != null && loadingDialog2.isShowing())//隐藏dialog
            loadingDialog2.dismiss();
    }


    /**
     * Removes the first selected photo whose path matches, ignoring case, and removes its grid
     * entry. With nine selected there was no add tile, so one is appended after the removal. When
     * no photo is left, the whole grid is cleared, tile included, and the camera icon returns.
     */
    @Override
    public void onPhotoRemoved(ReleasePhotoModel model, View view) {
        if (photoModels.contains(model)) {
            String imgPath = model.getOriginalPath();
            boolean addNewItem = false;
            if (this.selectedPhotos.size() == maxPhotoCount) {//当前已经选满图片的时候，移除图片时,再显示添加图标
                addNewItem = true;
            }
            List<PhotoInfo> list = this.selectedPhotos;
            for (PhotoInfo photoInfo : list) {
                if (imgPath.equalsIgnoreCase(photoInfo.getOriginalPath())) {
                    // Breaking right after the removal keeps the for-each iterator from throwing
                    // ConcurrentModificationException.
                    list.remove(photoInfo);
                    break;
                }
            }
            photoModels.remove(model);
            if (addNewItem) {
                ReleasePhotoModel photoModel = new ReleasePhotoModel();
                photoModel.setIsAddPhoto(true);
                photoModels.add(photoModel);
            }

            //判断是否已经删除完毕或者没有选择图片集合
            if (list != null && list.size() > 0) {
                cameraImageView.setVisibility(View.GONE);
            } else {
                photoModels.clear();
                cameraImageView.setVisibility(View.VISIBLE);
            }

            this.photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The add tile rebuilds selectedPhotos and opens the picker, as the camera icon does. Any
     * other entry opens the preview with selectedPhotos and the tapped grid index; the add tile is
     * always the last entry, so photo indexes match.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (photoModels.get(position).isAddPhoto()) {//添加照片
            if (photoModels != null && photoModels.size() > 0) {
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    selectedPhotos.clear();
                }
                PhotoInfo photo;
                for (ReleasePhotoModel photoModel : photoModels) {
                    photo = new PhotoInfo();
                    photo.setIsEnabled(true);
                    photo.setChecked(true);
                    photo.setOriginalPath(photoModel.getOriginalPath());
                    if (!photoModel.isAddPhoto()) {//不是添加图 添加到已经选择图列表中
                        selectedPhotos.add(photo);
                    }
                }
            }
            if (com.blankj.utilcode.util.PermissionUtils.isGranted(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                PhotoSelectorActivity.start(FaDongTaiActivity.this, selectedPhotos, true, "release_picture");
            } else {
                com.blankj.utilcode.util.PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE).request();
            }
        } else {//查看大图
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", (Serializable) selectedPhotos);
            bundle.putSerializable("position", position);
            bundle.putBoolean("isShowSave", false);//不可以保存图片到本地
            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_top, R.anim.fade_out);
        }
    }

    /**
     * The location entry opens SelectPositionActivity with an empty string, and the privacy entry
     * opens SelectPrivateActivity with the label currently shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dingwei_ll:
                SelectPositionActivity.start(this, "");
                break;
            case R.id.gongkai_ll:
                SelectPrivateActivity.start(this, privacyText.getText().toString());
                break;
        }
    }

    /**
     * Null until a label is chosen; onUploadResult treats null as public (0).
     */
    private String privacyLabel;

    /**
     * Acts only on RESULT_OK, and then needs data and its extras to be non-null. Request 20003
     * supplies the location text and coordinates, narrowed from double to float. Request 20002
     * supplies the privacy label and shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 20003) {
                    Bundle bundle = data.getExtras();
                    position = bundle.getString("position");
                    longitude = (float) bundle.getDouble("longitu");
                    latitude = (float) bundle.getDouble("latitude");
                } else if (requestCode == 20002) {
                    Bundle bundle = data.getExtras();
                    privacyLabel = bundle.getString("fishPrivatediaodian");
                    privacyText.setText(privacyLabel);
                    if (privacyLabel.equals("公开")) {
                    } else if (privacyLabel.equals("私密")) {
                    } else if (privacyLabel.equals("不显示")) {
                    }
                }
                break;
            default:
                break;
        }
    }

}
