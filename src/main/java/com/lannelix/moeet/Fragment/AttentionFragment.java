/*
 * Implements the user-pictures view contract and the item-action listener, so it can be handed
 * picture lists, loading signals, and selection, favorite and like events. Every one of these
 * callback bodies is empty, so none of these events changes anything here.
 */
package com.lannelix.moeet.Fragment;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.moeet.adapter.ItemActionListener;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.PictureListPresenter;

import java.util.List;

public class AttentionFragment extends BaseFragment implements MvpContracts.UserPicturesView, ItemActionListener {
    private int currentPage=1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private Handler handler=new Handler();




    /**
     * Delegates to getPresenter, which returns null, so no presenter object is supplied from here.
     */
    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    public PictureListPresenter getPresenter(){
        return null;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onPictureFavorited(int position) {

    }

    @Override
    public void onPictureUnfavorited(int position) {

    }

    @Override
    public void showPictures(List pics) {

    }

    @Override
    public void onItemLikeClick(ImageView likeView, int position, String id, int isLike, int listPosition, TextView likeCountView) {

    }
}
