/*
 * Adds nothing to BasePresenter; subclasses still implement present().
 */
package com.privetix.base.clean.show.presenter;

import com.privetix.designpattern.clean.view.BaseView;

public abstract class AbsPresenter<V extends BaseView, D> extends BasePresenter<V, D> {
}
