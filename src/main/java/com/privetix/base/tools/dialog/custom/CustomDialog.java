/*
 * Builds a dialog from the dialog_base_custom layout: the constructor fills the title, message and
 * both button views and wires their clicks, so the dialog is ready to show once constructed.
 * Callers can then restyle the buttons through setButtonBackgrounds or reach the message view.
 */
package com.privetix.base.tools.dialog.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privetix.base.tools.dialog.base.BaseDialog;
import com.privetix.base.tools.dialog.listener.DialogClickListener;
import com.privetix.xifenapp.R;

/**
 * Title (hidden when empty), message and a left and a right button (the left one hidden when its
 * text is null). A click closes the dialog, then reports to the listener.
 */
public class CustomDialog extends BaseDialog {
    private final TextView messageView;
    private final TextView leftButton;
    private final TextView rightButton;

    public CustomDialog(Context context, CharSequence title, CharSequence message, CharSequence leftText,
                        CharSequence rightText, DialogClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_base_custom);
        TextView titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        leftButton = (TextView) findViewById(R.id.btn_dialog_left);
        rightButton = (TextView) findViewById(R.id.btn_dialog_right);
        titleView.setText(title);
        // TextUtils.isEmpty hides the title for both null and an empty title, such as the null
        // that DialogFactory passes.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        leftButton.setText(leftText);
        // Unlike the title, only null hides the left button; an empty string leaves an empty,
        // clickable button. The right button is always shown.
        leftButton.setVisibility(leftText == null ? View.GONE : View.VISIBLE);
        rightButton.setText(rightText);
        leftButton.setOnClickListener(v -> {
            // dismiss runs before the callback, so the listener sees the dialog already closing; a
            // null listener leaves the button only closing it.
            dismiss();
            if (listener != null) listener.onClickLeft();
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClickRight();
        });
    }

    /**
     * Returned so callers can change the message's text or style after construction.
     */
    public TextView getMessageView() {
        return messageView;
    }

    /** Background resources of the buttons; 0 keeps the plain one. */
    public void setButtonBackgrounds(int leftRes, int rightRes) {
        if (leftRes != 0) leftButton.setBackgroundResource(leftRes);
        if (rightRes != 0) rightButton.setBackgroundResource(rightRes);
    }
}
