/*
 * Password-change screen acting as a passive view for the injected ZoneEditPwdPresenter. The
 * presenter receives this view in initView, the fragment arguments in initData, and is started in
 * present(). It reads the password fields, save button and forgot-password link through the
 * getters. Errors go to a hint that message 4884 clears after 3 s. finishPage schedules message
 * 292 so that ZoneEditPwdHandler closes the activity 2 s later.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.profile.ZoneEditPwdPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditPwdView;

import javax.inject.Inject;

public class ZoneEditPwdFragment extends BaseFragment<ZoneEditPwdView, Bundle> implements ZoneEditPwdView {

	@Inject
    ZoneEditPwdPresenter presenter;

	private TextView errorHintView;
	private String title = "修改密码";
	
	@SuppressLint("HandlerLeak") 
	private Handler handler = new ZoneEditPwdHandler(this);
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ActivityComponent) getActivityComponent()).inject(this);
	}

	@Override
	public void initView() {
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
		return R.layout.activity_zone_edit_pwd;
	}
	
	@Override
	protected String getActionBarTitle() {
		return title;
	}


	@Override
	public EditText getOldPasswordEdit() {
		return (EditText) getView().findViewById(R.id.et_pwd_old);
	}

	@Override
	public EditText getNewPasswordEdit() {
		return (EditText) getView().findViewById(R.id.et_pwd_new);
	}

	@Override
	public EditText getConfirmPasswordEdit() { 
		return (EditText) getView().findViewById(R.id.et_pwd_sure);
	}

	@Override
	public Button getSaveButton() {
		return (Button) getView().findViewById(R.id.btn_pwd_save);
	}

	@Override
	public TextView getForgotPasswordView() {
		return (TextView) getView().findViewById(R.id.tv_find_pwd);
	}

	@Override
	public void showToast(String txt) {
		errorHintView.setVisibility(View.VISIBLE);
		errorHintView.setText(txt);
		// 4884: hide the error hint again
		handler.sendEmptyMessageDelayed(4884, 3000L);
	}

	public void hideErrorHint(){
		errorHintView.setVisibility(View.GONE);
		errorHintView.setText("");
		// This also drops other queued 4884 messages. For example, with showToast called at 0 s
		// and again at 2 s, the first message fires at 3 s. It hides the second hint after 1 s and
		// cancels the second message.
		handler.removeMessages(4884);
	}
	
	@Override
	public void finishPage() {
		// 292: finish the activity
		handler.sendEmptyMessageDelayed(292, 2000L);
	}
	
	@Override
	public Presenter<ZoneEditPwdView, Bundle> getPresenter() {
		return presenter;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}


}
