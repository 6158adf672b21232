// Stand-in for nanchen2251's PinView (not served for the support library): an EditText of N digits
// that calls its listener once all N are entered.
package com.nanchen.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinView extends EditText {

    public interface PinViewEventListener {
        void onDataEntered(PinView pinView, boolean fromUser);
    }

    private int pinLength = 6;
    private PinViewEventListener listener;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setPinLength(pinLength);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == pinLength) {
                    listener.onDataEntered(PinView.this, true);
                }
            }
        });
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
