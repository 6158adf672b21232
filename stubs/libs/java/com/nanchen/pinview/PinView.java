// Stand-in for nanchen2251's PinView (not served for the support library): the app names only its listener
// interface (YzmActivity implements it); nothing in the app creates a PinView or registers the listener.
package com.nanchen.pinview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinView extends EditText {

    public interface PinViewEventListener {
        void onDataEntered(PinView pinView, boolean fromUser);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
