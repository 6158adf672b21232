/*
 * A dialog that inflates its input layout in its constructor and wires the confirm button to pass
 * the trimmed text to a listener set later.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lannelix.moeet.R;

/**
 * Asks for one line of text (the invite code); confirming hands the text to the listener.
 */
public class InputDialog extends Dialog {

    private OnInputConfirmListener listener;

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input);
        // Final so the click handler can read it. The listener field is read only at click time,
        // so setting it after construction still works.
        final EditText input = findViewById(R.id.input_et);
        findViewById(R.id.input_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Input that is only spaces arrives as an empty string. The dialog stays open,
                    // and the listener decides when to dismiss it.
                    listener.onConfirm(input.getText().toString().trim());
                }
            }
        });
    }

    public void setOnInputConfirmListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }
}
