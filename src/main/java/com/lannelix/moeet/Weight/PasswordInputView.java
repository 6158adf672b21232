/*
 * An EditText limited in code to the numeric keyboard and to at most LENGTH characters.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The SMS code field: digits only, at most six of them.
 */
public class PasswordInputView extends EditText {

    public static final int LENGTH = 6;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any inputType given in XML.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, including one built from an XML maxLength,
        // so LENGTH is always the limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }
}
