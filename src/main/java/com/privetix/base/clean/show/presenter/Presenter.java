/*
 * Holds the view, host fragment and arguments as fields set from outside, and owns at most one
 * LoadingDialog at a time, which destroy() closes.
 */
package com.privetix.base.clean.show.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.xifenapp.show.dialog.LoadingDialog;

/**
 * Presenter of a view V working on arguments D. The hosting fragment sets itself as hostFragment
 * before present().
 */
public abstract class Presenter<V extends BaseView, D> {

    public V mView;
    public Fragment hostFragment;
    private D arguments;
    private LoadingDialog loadingDialog;

    public V getView() {
        return mView;
    }

    public void setView(V view) {
        mView = view;
    }

    public D getArguments() {
        return arguments;
    }

    public void setArguments(D arguments) {
        this.arguments = arguments;
    }

    public abstract void present();

    public void resume() {
    }

    public void destroy() {
        cancelLoadingDialog();
    }

    public void showLoadingDialog(Activity activity, String hint) {
        // A dialog already shown is cancelled first, so repeated calls never stack dialogs.
        cancelLoadingDialog();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        loadingDialog.showStatus(163, hint);
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            // Cleared so that a second cancel or destroy does nothing.
            loadingDialog = null;
        }
    }
}
