/*
 * Login screen wired to LoginPresenter. After injection in onCreate, initView binds the fragment
 * as the presenter's view and routes each button either to the presenter or to the navigator. The
 * view methods at the end expose the two inputs and set the visibility of their clear icons. The
 * sign-up and forgot-password links open other screens.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.privetix.aipaibase.account.domain.manager.impl.LoginManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.account.presenter.LoginPresenter;
import com.privetix.xifenapp.show.view.LoginView;

import javax.inject.Inject;

/**
 * Login screen: account and password, or QQ, WeChat and Weibo sign-in. It closes once logged in.
 * It links to sign-up and forgot-password.
 */
public class LoginFragment extends BaseFragment<LoginView, Object> implements LoginView {

    @Inject
    public LoginPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
        View view = getView();
        // The clear icons empty their fields; whether the icons show is set through
        // setAccountClearVisibility and setPasswordClearVisibility.
        view.findViewById(R.id.iv_login_account_clear).setOnClickListener(v -> getAccountInput().setText(""));
        view.findViewById(R.id.iv_login_password_clear).setOnClickListener(v -> getPasswordInput().setText(""));
        view.findViewById(R.id.btn_login).setOnClickListener(v -> presenter.login());
        // Button to type: btn_login_qq to QQ, btn_login_wechat to WEIXIN, btn_login_weibo to SINA.
        view.findViewById(R.id.btn_login_qq).setOnClickListener(v -> loginWith(LoginManager.LoginThirdType.QQ));
        view.findViewById(R.id.btn_login_wechat).setOnClickListener(v -> loginWith(LoginManager.LoginThirdType.WEIXIN));
        view.findViewById(R.id.btn_login_weibo).setOnClickListener(v -> loginWith(LoginManager.LoginThirdType.SINA));
        // Sign-up opens SignupStepFragment through the navigator with no arguments;
        // forgot-password uses the navigator's own reset route.
        view.findViewById(R.id.tv_login_signup).setOnClickListener(v -> AppComponent.getInstance().getNavigator()
                .startUTFragmentActivity(getActivity(), SignupStepFragment.class.getName(), null));
        view.findViewById(R.id.tv_login_forgot).setOnClickListener(v -> AppComponent.getInstance().getNavigator()
                .openResetPassword(getActivity()));
    }

    private void loginWith(LoginManager.LoginThirdType type) {
        // The hosting activity is passed along with the type; getActivity() returns null while the
        // fragment is detached.
        presenter.loginWithThirdParty(getActivity(), type);
    }

    @Override
    protected void initData() {
        // The arguments the fragment was opened with, possibly null, go to the presenter
        // unchanged.
        presenter.setArguments(getArguments());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.account_login);
    }

    @Override
    public Presenter<LoginView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public EditText getAccountInput() {
        // Found anew on each call, so this works only while the view exists.
        return (EditText) getView().findViewById(R.id.et_login_account);
    }

    @Override
    public EditText getPasswordInput() {
        return (EditText) getView().findViewById(R.id.et_login_password);
    }

    @Override
    public void setAccountClearVisibility(int visibility) {
        // Takes a View visibility constant and applies it as is.
        getView().findViewById(R.id.iv_login_account_clear).setVisibility(visibility);
    }

    @Override
    public void setPasswordClearVisibility(int visibility) {
        getView().findViewById(R.id.iv_login_password_clear).setVisibility(visibility);
    }
}
