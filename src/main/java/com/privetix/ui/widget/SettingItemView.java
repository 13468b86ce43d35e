/*
 * Inflates a fixed row layout into itself and sets the title and switch visibility once from XML
 * attributes. After that it exposes only the subtitle, the switch state and switch clicks.
 */
package com.privetix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.xifenapp.R;

/**
 * One row of a settings list: a title (android:title), a subtitle and, when android:checkable is
 * true, a switch.
 */
public class SettingItemView extends LinearLayout {
    private final TextView subtitleView;
    private final CompoundButton switchView;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first because the findViewById calls below depend on the inflated
        // children.
        inflate(context, R.layout.view_setting_item, this);
        subtitleView = (TextView) findViewById(R.id.tv_setting_item_subtitle);
        switchView = (CompoundButton) findViewById(R.id.switch_setting_item);
        // The order in the array fixes the indices: 0 is title and 1 is checkable.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title, android.R.attr.checkable});
        ((TextView) findViewById(R.id.tv_setting_item_title)).setText(a.getText(0));
        // A missing checkable counts as false, so the switch is hidden by default.
        switchView.setVisibility(a.getBoolean(1, false) ? VISIBLE : GONE);
        a.recycle();
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * The listener goes on the switch, not on the row, so taps elsewhere on the row do not reach
     * it.
     */
    public void setSwitchOnClickListener(OnClickListener listener) {
        switchView.setOnClickListener(listener);
    }
}
