/*
 * A title-less dialog inflates bind_identify_dialog, finds its four views once in the constructor,
 * and offers setters that change their text and whether the negative button shows. Both button
 * clicks go to a single ClickListenerInterface. The click handlers here do not dismiss the dialog,
 * so closing it is up to the listener or the caller.
 */
package com.bradeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.xdja.bradeza.common.R;

/**
 * A dialog with a title, a message and a negative and a positive button. The click listener is
 * read when a button is clicked, so it can be set after show().
 */
public class BindIdentifyDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final Button negative;
    private final Button positive;
    /**
     * Null until setClickListener is called; clicks before that do nothing.
     */
    private ClickListenerInterface clickListener;

    /**
     * doConfirm is called from the positive button and doCancel from the negative one.
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public BindIdentifyDialog(Context context) {
        super(context);
        // This has to come before setContentView; Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bind_identify_dialog);
        // The fields are final and filled only here; if the layout lacked one of these ids, the
        // listener setup below would throw a NullPointerException.
        title = findViewById(R.id.dialog_title);
        message = findViewById(R.id.dialog_message);
        negative = findViewById(R.id.dialog_negative);
        positive = findViewById(R.id.dialog_positive);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.doConfirm();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.doCancel();
            }
        });
    }

    /**
     * Writes into the layout's own title view instead of the window title, which FEATURE_NO_TITLE
     * removed.
     */
    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }

    /**
     * 2 shows both buttons; any other model shows the positive button alone.
     */
    public void setModel(int model) {
        negative.setVisibility(model == 2 ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButtonText(int textId) {
        negative.setText(textId);
    }

    public void setPositiveButtonText(int textId) {
        positive.setText(textId);
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
