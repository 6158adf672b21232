/*
 * Builder-style: each setter returns this, so calls can be chained before show(). The close button
 * dismisses the dialog, and showClose only changes whether that button is visible.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.R;

/** A user's card: their card image, with a close button. */
public class BusinessCardDialog extends Dialog {
    private final ImageView cardIv;
    private final ImageView closeIv;

    public BusinessCardDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_business_card);
        cardIv = (ImageView) findViewById(R.id.card_iv);
        closeIv = (ImageView) findViewById(R.id.card_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public BusinessCardDialog width(int width) {
        // Sets the window width in pixels, while the height follows the content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BusinessCardDialog showClose(boolean show) {
        // GONE also removes the button's space from the layout, unlike INVISIBLE.
        closeIv.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public BusinessCardDialog cancelableOutside(boolean cancelable) {
        // Only taps outside the dialog are affected; the close button still dismisses it.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public BusinessCardDialog image(String url) {
        // Glide loads the image asynchronously into the card's view, so calling image again
        // replaces the earlier picture.
        Glide.with(getContext()).load(url).into(cardIv);
        return this;
    }
}
