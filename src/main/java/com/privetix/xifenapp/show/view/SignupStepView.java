package com.privetix.xifenapp.show.view;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * The screen that hosts the sign-up steps.
 */
public interface SignupStepView extends BaseView {
}
