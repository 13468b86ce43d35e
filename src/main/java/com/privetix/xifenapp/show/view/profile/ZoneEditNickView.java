/*
 * Contract for the nickname editor: a presenter reads the input, wires the save button, shows
 * errors and closes the screen after a delay.
 */
package com.privetix.xifenapp.show.view.profile;

import android.view.View;
import android.widget.EditText;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * The change-nickname screen.
 */
public interface ZoneEditNickView extends BaseView {

    EditText getNickNameEdit();

    View getSaveButton();

    /** Shows the text in the screen's error hint for a while. */
    void showToast(String text);

    void finishDelayed(long delayMillis);
}
