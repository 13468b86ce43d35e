/*
 * Presenter contract: it receives its view, then follows the view's resume, pause and destroy.
 */
package com.privetix.designpattern.clean.presenter;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * Life cycle of a presenter, driven by its view.
 */
public interface Presenter {

    void setView(BaseView view);

    void resume();

    void pause();

    void destroy();
}
