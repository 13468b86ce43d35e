/*
 * Keeps the attached Context in context and inflates getLayoutRes() into the container without
 * attaching it. In onViewCreated, it links the presenter to this fragment before calling initView,
 * initData and present in that order.
 */
package com.privetix.base.clean.show.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.designpattern.clean.view.BaseView;

/**
 * Fragment driven by a presenter: inflates getLayoutRes(), then runs initView(), initData() and
 * present() once its view exists.
 */
public abstract class BaseMVPFragment<V extends BaseView, D> extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Presenter<V, D> presenter = getPresenter();
        if (presenter != null) {
            // Set before initView, so presenter code run from the three hooks can already reach
            // the host fragment; a null presenter is skipped.
            presenter.hostFragment = this;
        }
        initView();
        initData();
        present();
    }

    protected int getLayoutRes() {
        // 0 is no layout id, so a subclass has to override this or inflate throws.
        return 0;
    }

    public abstract Presenter<V, D> getPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void present();
}
