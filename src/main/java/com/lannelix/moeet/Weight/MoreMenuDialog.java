/*
 * A bottom-sheet dialog whose pin and delete rows are wired by the caller through chained methods,
 * while the cancel row only dismisses it. Its views are looked up once in the constructor, so the
 * chain methods can run before show().
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannelix.moeet.R;

/** The more menu of one's own post, at the bottom: pin (or unpin), delete and cancel. */
public class MoreMenuDialog extends Dialog {
    private final TextView topTv;
    private final TextView deleteTv;

    public MoreMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_more_menu);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width with wrapped height, together with bottom gravity, makes the sheet span the
        // bottom edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topTv = (TextView) findViewById(R.id.more_top_tv);
        deleteTv = (TextView) findViewById(R.id.more_delete_tv);
        findViewById(R.id.more_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Lets the caller change the pin row's label, for example between pin and unpin.
     */
    public MoreMenuDialog topText(String text) {
        topTv.setText(text);
        return this;
    }

    public MoreMenuDialog cancelableOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * The listener only receives the click; the menu stays open unless the listener calls
     * dismiss().
     */
    public MoreMenuDialog topListener(View.OnClickListener listener) {
        topTv.setOnClickListener(listener);
        return this;
    }

    public MoreMenuDialog deleteListener(View.OnClickListener listener) {
        deleteTv.setOnClickListener(listener);
        return this;
    }
}
