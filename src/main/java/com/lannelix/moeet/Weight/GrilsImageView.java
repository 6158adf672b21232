/*
 * Rebuilds a FrameLayout stack of full-size image layers from a UserPicture each time setData
 * runs. Each look field holds a name that ResourceIdUtils turns into a mipmap id. Entries later in
 * the array are added later and so are drawn over the earlier ones.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.Bean.UserPictureBody;
import com.lannelix.moeet.converter.ResourceIdUtils;

/**
 * The figure drawn from its look: one full-size layer per worn item, back to front.
 */
public class GrilsImageView extends FrameLayout {

    public GrilsImageView(Context context) {
        super(context);
    }

    public GrilsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(UserPictureBody body) {
        // Old layers are cleared first, so a null look leaves the view empty instead of still
        // showing the previous figure.
        removeAllViews();
        UserPicture look = body.getUserPicture();
        if (look == null) {
            return;
        }
        // Array order is drawing order, from back hair first to head decoration last; moving an
        // entry changes which item covers which.
        String[] layers = {look.getToufa_hou(), look.getBeibuzhuangshi(), look.getWazi(), look.getXiezi(),
                look.getKuzi(), look.getQunzi(), look.getShangyi(), look.getWaitao(), look.getJingbuzhuangshi(),
                look.getBao(), look.getMeimao(), look.getYanjing(), look.getZui(), look.getSaihong(),
                look.getToufa_qitaweizhi(), look.getToufa_qian(), look.getYanjingkuang(), look.getErhuan(),
                look.getToubuzhuangshi()};
        for (String name : layers) {
            int id = ResourceIdUtils.getMipmapId(name);
            // An id of 0 is treated as having no layer, so a slot whose name resolves to nothing
            // adds no view.
            if (id != 0) {
                ImageView layer = new ImageView(getContext());
                // Every layer fills the frame and uses FIT_CENTER, so all layers are scaled and
                // placed the same way and line up when their images share one canvas size.
                layer.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layer.setImageResource(id);
                addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }
}
