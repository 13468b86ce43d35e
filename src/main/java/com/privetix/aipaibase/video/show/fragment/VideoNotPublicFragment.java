/*
 * Shows a full-screen notice for a video that cannot be played, in one of three states chosen by
 * the type argument: 1 is private, 2 is still under review, and anything else is not found.
 * onAttach reads type and videoId, and onCreateView inflates the view once and fills it for that
 * state. The click handler closes the activity, goes to the main screen, or in state 2 asks the
 * video-detail model again. VideoInfoCallback writes the answer back into the views and into type
 * and loadingBar, which it can reach because they are package-private.
 */
package com.privetix.aipaibase.video.show.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.app.AppContainer;
import com.privetix.base.clean.show.fragment.BaseMVPFragment;
import com.privetix.base.clean.show.presenter.BasePresenter;

public class VideoNotPublicFragment extends BaseMVPFragment implements View.OnClickListener {

  ProgressBar loadingBar;
  /**
   * 3 is the not-found state. It stays only when the fragment has no arguments, since with
   * arguments a missing type key gives 1.
   */
  int type = 3;
  private View rootView;
  private TextView hintView;
  private TextView actionButton;
  private String videoId;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if (this.getArguments() != null) {
      type = this.getArguments().getInt("type", 1);
      videoId = this.getArguments().getString("videoId");
    }
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

  }

  @Override
  protected void present() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is built once and cached, so a second onCreateView returns the same tree without
    // rebinding it or re-reading type.
    if (rootView == null) {
      rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_private, container, false);
      this.bindViews(rootView);
      if (this.getActionBarCompat() != null) {
        this.getActionBarCompat().hide();
        this.getActivity().onContentChanged();
      }
    }

    return rootView;
  }

  private void bindViews(View view) {
    loadingBar = (ProgressBar) view.findViewById(R.id.progressbar_loading);
    hintView = (TextView) view.findViewById(R.id.tv_hint);
    actionButton = (TextView) view.findViewById(R.id.tv_button);
    TextView contactView = (TextView) view.findViewById(R.id.tv_contact);
    contactView.setText(buildContactText());
    actionButton.setOnClickListener(this);
    view.findViewById(R.id.ibtn_back).setOnClickListener(this);
    if (type == 1) {
      hintView.setText(getString(R.string.video_private));
      actionButton.setText("回到首页");
    } else {
      if (type == 2) {
        hintView.setText(getString(R.string.video_auditing));
        actionButton.setText("刷新");
      } else {
        hintView.setText(getString(R.string.video_not_exist));
        actionButton.setText("回到首页");
      }
    }

  }

  /**
   * Colours the contact text in two parts split at the first 爱 character: one colour before it,
   * and another from it to the end.
   */
  private CharSequence buildContactText() {
    String text = getResources().getString(R.string.video_not_public_contact);
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new ForegroundColorSpan(0xFF949494), 0, text.indexOf("爱"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(0xFFFEAB12), text.indexOf("爱"), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Package-private so that VideoInfoCallback can close the host once an audited video has been
   * opened.
   */
  final void finishActivity() {
    getActivity().finish();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ibtn_back) {
      finishActivity();

    } else if (id == R.id.tv_button) {
      // Types 1 and 3 both show the home label, so every state except 2 leaves for the main
      // screen.
      if (type != 2) {
        AppContainer.getInstance().getNavigator().startMainActivity(getContext(), 0);

      } else {
        loadVideoInfo(getContext(), hintView, actionButton, videoId);
      }

    }
  }


  /**
   * Shows the loader and a loading hint before the request is sent; VideoInfoCallback later hides
   * the loader and replaces the hint.
   */
  private void loadVideoInfo(Context context, final TextView hintView, final TextView actionButton, String videoId) {
    loadingBar.setVisibility(View.VISIBLE);
    hintView.setText("加载中......");

    AppComponent.getInstance().getVideoDetailModel().getVideoInfo(
        videoId, new VideoInfoCallback(this, context, hintView, actionButton));
  }

  /**
   * Returns null unless the hosting context is an AppCompatActivity, in which case onCreateView
   * hides its bar.
   */
  protected ActionBar getActionBarCompat() {
    return context instanceof AppCompatActivity ? ((AppCompatActivity) context).getSupportActionBar() : null;
  }
}
