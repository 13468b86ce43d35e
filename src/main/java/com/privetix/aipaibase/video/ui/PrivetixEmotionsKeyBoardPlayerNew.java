/*
 * Extends the base emoticon keyboard with the video player's comment bar. a binds the extra views
 * from the keyboard layout, and initListeners, which needs those views bound, wires the
 * face-sending and more buttons and a text watcher. After the base class switches, resets or
 * handles back, the overrides redraw the face-sending icon from faceClicked, show or hide the send
 * bar from faceShown, and notify the IKeyBoardToActivity callback. Hosts configure it through
 * setters for that callback, for the more-button and reset listeners, and for the screen height.
 */
package com.privetix.aipaibase.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.show.activity.video.IKeyBoardToActivity;
import com.privetix.aipaikeyboard.PrivetixEmoticonsKeyBoard;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.util.LogUtil;

import sj.keyboard.widget.EmoticonsEditText;

public class PrivetixEmotionsKeyBoardPlayerNew extends PrivetixEmoticonsKeyBoard {

  private Context context;

  private EmoticonsEditText editText;
  private ImageView faceButton;
  private View commentView;

  public void setResetListener(ResetEditTextListener resetListener) {
    this.resetListener = resetListener;
  }

  private ResetEditTextListener resetListener;
  private LinearLayout sendBar;
  private LinearLayout commentLayout;
  private ViewGroup extendLayout;


  ImageView faceSendingButton;
  private ImageButton moreButton;
  private IKeyBoardToActivity activityCallback;
  MoreButtonListener moreClickListener;
  private boolean sending = false;
  private boolean autoHide = false;
  public PrivetixEmotionsKeyBoardPlayerNew(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void a() {
    // super.a must run first, since the lookups below read from getKeyBoardView.
    super.a();
    View keyBoardView = getKeyBoardView();
    extendLayout = (ViewGroup) keyBoardView.findViewById(R.id.layout_extend);
    commentView = findViewById(R.id.layout_comment);
    sendBar = (LinearLayout) keyBoardView.findViewById(R.id.ll_send_bar);
    faceButton = (ImageView) keyBoardView.findViewById(R.id.img_face);
    faceSendingButton = (ImageView) keyBoardView.findViewById(R.id.img_face_sending);

    moreButton = (ImageButton) keyBoardView.findViewById(R.id.ibtn_more);
    commentLayout = (LinearLayout) keyBoardView.findViewById(R.id.ll_comment);
    editText = (EmoticonsEditText) keyBoardView.findViewById(R.id.et_chat);
  }

  public ViewGroup getExtendLayoutContainer() {
    return extendLayout;
  }

  public EmoticonsEditText getEmoticonsEditText() {
    return editText;
  }

  @Override
  protected void initListeners() {
    // faceSendingButton and moreButton are set by a, so a must have run before this method.
    super.initListeners();
    faceSendingButton.setOnClickListener(new FaceButtonClickListener(this));
    moreButton.setOnClickListener(new MoreButtonClickListener(this));
    inputEditText.addTextChangedListener(new InputTextWatcher(this));
  }

  @Override
  public void e() {
    super.e();
    // The click event is recorded only if the input field holds focus after the base e has run.
    if (inputEditText.hasFocus()) {
      ApMobileSDK.newInstance().clickEvent("60000185");
    }
    if (faceClicked) {
      faceSendingButton.setImageResource(R.drawable.ic_key_broad_j);
    } else {
      faceSendingButton.setImageResource(R.drawable.ic_key_broad_b);
    }
  }

  public void setBtnMoreClickListener(MoreButtonListener moreClickListener) {
    this.moreClickListener = moreClickListener;
  }

  @Override
  protected int getKeyBoardLayout() {
    return R.layout.keyboard_privetix_player_new;
  }


  @Override
  public boolean onBackPressed() {
    // The base result is logged and returned unchanged; this override only redraws the icon.
    boolean result = super.onBackPressed();
    LogUtil.log(result);
    if (faceClicked) {
      faceSendingButton.setImageResource(R.drawable.ic_key_broad_j);
    } else {
      faceSendingButton.setImageResource(R.drawable.ic_key_broad_b);
    }
    return result;
  }

  @Override
  public void b(int show) {
    super.b(show);
    showFaceIcon();
    // This call has no null check, so setiKeyBoardToActivity must have been called before b runs.
    activityCallback.onKeyBoardSwitch();
  }

  /**
   * When faceShown is true the bar takes its sending look: the face and more buttons are gone, the
   * send bar is shown and the sending background is used. Otherwise the face button returns and
   * the send bar hides. The more button stays gone in both cases.
   */
  private void showFaceIcon() {
    if (faceShown) {
      faceButton.setVisibility(View.GONE);
      moreButton.setVisibility(View.GONE);
      sendBar.setVisibility(View.VISIBLE);
      commentLayout.setBackgroundResource(R.drawable.shape_video_detail_bottom_comment_sending);
    } else {
      faceButton.setVisibility(View.VISIBLE);
      moreButton.setVisibility(View.GONE);
      sendBar.setVisibility(View.GONE);
      commentLayout.setBackgroundResource(R.drawable.shape_video_detail_bottom_comment_normal);
    }
  }

  @Override
  public void d() {
    super.d();
    if (activityCallback != null) {
      activityCallback.onKeyBoardReset();
    }
    // After a reset the icon is always ic_key_broad_b, whatever faceClicked holds.
    faceSendingButton.setImageResource(R.drawable.ic_key_broad_b);
    // The input is made unfocusable before resetListener runs, so the listener receives it in that
    // state.
    inputEditText.setFocusable(false);
    showFaceIcon();
    if (resetListener != null) {
      resetListener.onResetEditText(inputEditText);
    }
  }

  public void setiKeyBoardToActivity(IKeyBoardToActivity callback) {
    this.activityCallback = callback;
  }

  /**
   * screenHeight and maxParentHeight are base-class fields; these accessors let hosts read both
   * and override the screen height.
   */
  public int getScreenHeight() {
    return screenHeight;
  }

  public int getMaxParentHeight() {
    return maxParentHeight;
  }

  public void setScreenHeight(int height) {
    screenHeight = height;
  }

  public interface MoreButtonListener {
    void moreOnClick(View view);
  }

  public interface ResetEditTextListener {
    void onResetEditText(EditText editText);
  }

  public void setSendBtnText(CharSequence text) {
    getBtnSend().setText(text);
  }

  /**
   * Does nothing while the base class has no keyboard view. VISIBLE and GONE are the View
   * constants.
   */
  public void setKeyBoardVisible(boolean visible) {
    if (visible) {
      if (getKeyBoardView() != null) {
        getKeyBoardView().setVisibility(VISIBLE);
      }
    } else {
      if (getKeyBoardView() != null) {
        getKeyBoardView().setVisibility(GONE);
      }
    }
  }
}
