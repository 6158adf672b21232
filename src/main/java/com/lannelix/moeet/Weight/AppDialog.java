/*
 * A full-screen dialog that callers get from getInstance, set up with chained setters and then
 * show. The constructor inflates the layout once and caches every child view, so the setters only
 * change visibility, text and listeners on those cached views. The show listener reads animType,
 * and the tap listener on mainLayout reads cancelable. The static sInstance and sAppContext are
 * shared by every caller and cleared in dismiss, so the first getInstance after a dismiss builds a
 * fresh dialog with default settings.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannelix.moeet.R;

/**
 * Dialog shared through getInstance: one instance per Context, rebuilt whenever a different
 * Context is passed in or once it is dismissed.
 */
public class AppDialog extends Dialog implements DialogInterface {
    /**
     * The shared dialog handed out by getInstance; it is set back to null only when this same
     * object is dismissed.
     */
    private static AppDialog sInstance;
    private static int sStyle = 1;
    /**
     * The Context the cached dialog was last requested with; getInstance compares it with equals
     * to decide whether to rebuild.
     */
    private static Context sAppContext;

    private AnimationType animType = null;
    private int iconId = -1;
    /**
     * Read by the mainLayout tap listener. Both setDismissOnTouchOutside and
     * setBackPressDismissible overwrite it, so whichever was called last decides whether a tap
     * there dismisses.
     */
    private boolean cancelable = true;

    private View rootView;
    private LinearLayout parentPanel;
    private RelativeLayout mainLayout;
    private LinearLayout contentPanel;
    private LinearLayout singleButtonLayout;
    private LinearLayout multipleButtonLayout;
    private TextView messageView;
    private TextView titleView;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs when the dialog is first created, after the constructor has already set the
        // content view. It widens the window to MATCH_PARENT in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public AppDialog(Context context, int theme) {
        super(context, theme);
        initViews(context);
    }

    /**
     * Returns the cached dialog when the same Context is passed again before it is dismissed; a
     * different Context builds a new one. The caller's setters then change that shared instance,
     * so settings from an earlier caller stay unless overwritten.
     */
    public static AppDialog getInstance(Context context) {
        // Double-checked test: the outer check skips the lock when the cached dialog already fits,
        // and the inner one tests again under the class lock. While sInstance is null, the ||
        // short-circuits, so sAppContext, which is null initially and after dismiss, is never
        // dereferenced.
        if (sInstance == null || !sAppContext.equals(context)) {
            synchronized (AppDialog.class) {
                if (sInstance == null || !sAppContext.equals(context)) {
                    sInstance = new AppDialog(context, R.style.AppDiaologTheme);
                }
            }
        }
        // Stored on every call, outside the lock, so a later call with an equal Context returns
        // this same instance.
        sAppContext = context;
        return sInstance;
    }

    private void initViews(Context context) {
        // Every view is looked up once here, and later setters use only these references. A
        // missing id in the layout leaves a null field, and the setter that uses it then throws.
        rootView = View.inflate(context, R.layout.app_dialog_layout, null);
        parentPanel = (LinearLayout) rootView.findViewById(R.id.parentPanel);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.main);
        contentPanel = (LinearLayout) rootView.findViewById(R.id.contentPanel);
        singleButtonLayout = (LinearLayout) rootView.findViewById(R.id.single_btn_layout);
        multipleButtonLayout = (LinearLayout) rootView.findViewById(R.id.multiple_btn_layout);
        messageView = (TextView) rootView.findViewById(R.id.message);
        titleView = (TextView) rootView.findViewById(R.id.title);
        firstButton = (Button) rootView.findViewById(R.id.button1);
        secondButton = (Button) rootView.findViewById(R.id.button2);
        thirdButton = (Button) rootView.findViewById(R.id.button3);

        setContentView(rootView);

        // On each show the panel is made visible, and animType falls back to Shake if nothing set
        // it before.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                parentPanel.setVisibility(View.VISIBLE);
                if (animType == null) {
                    animType = AnimationType.Shake;
                }
            }
        });

        // A tap on mainLayout dismisses only while cancelable is true. This check is separate from
        // the platform's outside-touch handling set through setCanceledOnTouchOutside.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Only a null text hides contentPanel. Any non-null text, for example setMessage("Saved"),
     * shows it.
     */
    public AppDialog setMessage(CharSequence text) {
        toggleVisibility(contentPanel, text);
        messageView.setText(text);
        return this;
    }

    public AppDialog setIconId(int id) {
        this.iconId = id;
        return this;
    }

    /**
     * This only shows the button and sets its text. Which button row is visible is decided by the
     * listener setters.
     */
    public AppDialog setFirstButtonText(CharSequence text) {
        firstButton.setVisibility(View.VISIBLE);
        firstButton.setText(text);
        return this;
    }

    public AppDialog setSecondButtonText(CharSequence text) {
        secondButton.setVisibility(View.VISIBLE);
        secondButton.setText(text);
        return this;
    }

    public AppDialog setThirdButtonText(CharSequence text) {
        thirdButton.setVisibility(View.VISIBLE);
        thirdButton.setText(text);
        return this;
    }

    /**
     * Shows the single-button row and hides the multi-button row; the second and third listener
     * setters do the opposite, so the last listener setter called wins. Example:
     * setFirstButtonListener followed by setSecondButtonListener leaves the multi-button row
     * showing.
     */
    public AppDialog setFirstButtonListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
        multipleButtonLayout.setVisibility(View.GONE);
        singleButtonLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialog setSecondButtonListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
        singleButtonLayout.setVisibility(View.GONE);
        multipleButtonLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialog setThirdButtonListener(View.OnClickListener listener) {
        thirdButton.setOnClickListener(listener);
        singleButtonLayout.setVisibility(View.GONE);
        multipleButtonLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialog setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        cancelable = dismissOnTouchOutside;
        setCanceledOnTouchOutside(dismissOnTouchOutside);
        return this;
    }

    /**
     * Writes the same cancelable field as setDismissOnTouchOutside, so if this is called later,
     * the mainLayout tap rule follows this value as well.
     */
    public AppDialog setBackPressDismissible(boolean backPressDismissible) {
        cancelable = backPressDismissible;
        setCancelable(cancelable);
        return this;
    }


    /**
     * Only null hides the view; the contents of object are never inspected.
     */
    private void toggleVisibility(View v, Object object) {
        if (object == null) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Any exception from Dialog.show is caught here, so show always returns normally to the
        // caller.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The statics are cleared only when this object is the shared
        // instance, so dismissing an older dialog built for another Context leaves the current one
        // cached.
        super.dismiss();
        // Let go once closed, so the statics keep no activity after it.
        if (sInstance == this) {
            sInstance = null;
            sAppContext = null;
        }
    }

}
