/*
 * Shows the nickname editor and lets ZoneEditNickPresenter drive it through the edit field, the
 * save button, an error hint and a delayed finish. The fragment's arguments go to the presenter
 * unchanged. A Handler owned by the fragment does the timing: showToast posts message 4884 after 3
 * s, and finishDelayed posts message 292 after the given delay. hideErrorHint is the
 * package-visible method that hides and empties the hint. onDestroy drops every pending message so
 * that neither message fires after the fragment is destroyed.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.profile.ZoneEditNickPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditNickView;

import javax.inject.Inject;

/**
 * Change-nickname screen (arguments "nick_name" and "userType"). Errors show in a hint for 3 s.
 */
public class ZoneEditNickFragment extends BaseFragment<ZoneEditNickView, Bundle> implements ZoneEditNickView {

    @Inject
    ZoneEditNickPresenter presenter;

    /**
     * Cached in initView, so showToast needs initView to have run.
     */
    private TextView errorHintView;

    /**
     * Created together with the fragment instance and holding a reference to it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ZoneEditNickHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        errorHintView = (TextView) getView().findViewById(R.id.tv_error_hint);
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        presenter.setArguments(getArguments());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_zone_edit_nick;
    }

    @Override
    protected String getActionBarTitle() {
        return "修改昵称";
    }

    @Override
    public EditText getNickNameEdit() {
        return (EditText) getView().findViewById(R.id.et_nick_name);
    }

    @Override
    public View getSaveButton() {
        return getView().findViewById(R.id.btn_nick_save);
    }

    @Override
    public void showToast(String text) {
        errorHintView.setVisibility(View.VISIBLE);
        errorHintView.setText(text);
        // Removing a pending 4884 first makes repeated errors restart the 3 s delay instead of
        // queuing several; for example, errors at 0 s and 2 s leave a single message due at 5 s.
        handler.removeMessages(4884);
        handler.sendEmptyMessageDelayed(4884, 3000L);
    }

    /**
     * Clearing the text as well as hiding the view leaves no stale message when the hint is shown
     * again.
     */
    void hideErrorHint() {
        errorHintView.setVisibility(View.GONE);
        errorHintView.setText("");
    }

    @Override
    public void finishDelayed(long delayMillis) {
        // Unlike showToast, this does not remove an earlier 292, so two calls leave two pending
        // messages.
        handler.sendEmptyMessageDelayed(292, delayMillis);
    }

    @Override
    public Presenter<ZoneEditNickView, Bundle> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler, including any
        // queued 292 or 4884.
        handler.removeCallbacksAndMessages(null);
    }
}
