/*
 * Second step of sign-up. The fragment is injected with a RegisterPresenter in onCreate, binds
 * itself as the presenter's view, and hands registration to the presenter when the done button is
 * tapped. The account, nickname, password and gender are exposed through the view methods below.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.account.presenter.RegisterPresenter;
import com.privetix.xifenapp.show.view.RegisterView;

import javax.inject.Inject;

/**
 * Sign-up step 2 for the verified phone in the "account" argument: nickname, password and gender;
 * it closes once the new user is logged in.
 */
public class CompleteRegisterFragment extends BaseFragment<RegisterView, Object> implements RegisterView {

    @Inject
    public RegisterPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // presenter stays null until the injection that follows this call has run.
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        // The view is attached before the button can trigger register().
        presenter.setView(this);
        getView().findViewById(R.id.btn_register_done).setOnClickListener(v -> presenter.register());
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
        return R.layout.fragment_complete_register;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.signup_title);
    }

    @Override
    public Presenter<RegisterView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public String getAccount() {
        // Read from the fragment arguments on each call; if there are no arguments, this throws a
        // NullPointerException.
        return getArguments().getString("account");
    }

    @Override
    public EditText getNicknameInput() {
        // Looked up on each call, so these getters work only while the fragment's view exists.
        return (EditText) getView().findViewById(R.id.et_register_nickname);
    }

    @Override
    public EditText getPasswordInput() {
        return (EditText) getView().findViewById(R.id.et_register_password);
    }

    @Override
    public int getGender() {
        // Female checked gives 2. Any other state gives 1, including male or no selection at all
        // (the group then returns -1).
        return ((RadioGroup) getView().findViewById(R.id.rg_register_gender)).getCheckedRadioButtonId()
                == R.id.rb_register_female ? 2 : 1;
    }
}
