/*
 * A plain Dialog subclass that only passes its context and theme on; its content and behaviour
 * come from the caller.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;

/** The options sheet of a post list; the list closes it once an upload has gone through. */
public class DongTaiOptionHelper extends Dialog {

    public DongTaiOptionHelper(Context context, int themeResId) {
        super(context, themeResId);
    }
}
