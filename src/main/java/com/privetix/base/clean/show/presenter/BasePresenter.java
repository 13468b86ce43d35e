/*
 * Adds nothing to Presenter; present() stays abstract.
 */
package com.privetix.base.clean.show.presenter;

import com.privetix.designpattern.clean.view.BaseView;

public abstract class BasePresenter<V extends BaseView, D> extends Presenter<V, D> {
}
