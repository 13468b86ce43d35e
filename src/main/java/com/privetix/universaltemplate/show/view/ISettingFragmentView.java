/*
 * Gives a settings presenter the screen's version-check, push and feedback rows and its logout
 * button as views.
 */
package com.privetix.universaltemplate.show.view;

import android.view.View;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.widget.SettingItemView;

/**
 * The settings screen.
 */
public interface ISettingFragmentView extends BaseView {

    SettingItemView getCheckVersionSettingItem();

    SettingItemView getPushSettingItem();

    SettingItemView getFeedbackSettingItem();

    View getLogoutButton();
}
