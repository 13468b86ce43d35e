/*
 * Extends the base emoticon keyboard so that the face button icon, an optional cover view and two
 * state flags stay in step with the panel. a() inflates getKeyBoardLayout() into this view. The
 * overridden addView records the first two children as contentView and toolbarView, so the face
 * button lookup in a() works only after inflation has added them. b(position) marks the panel
 * shown, swaps the icon and shows the cover, and d() undoes all of this. faceClicked is set by the
 * face button and cleared by a(int) and d(); it lets e() skip the reset while the face panel is
 * being opened.
 */
package com.privetix.aipaikeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * 键盘管理器类，可同步切换键盘表情布局
 */
public class PrivetixEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    //标记表情是否被打开
    public boolean faceClicked = false;
    //功能布局是否展开
    protected boolean faceShown;
    //表情按钮
    private ImageView faceButton;
    //键盘布局（第一个子布局）
    protected View contentView;
    //第二个子布局
    protected View toolbarView;
    /**
     * Optional overlay that is null until setCoverView is called, so every use checks for null.
     */
    private View coverView;

    public PrivetixEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void a() {
        // Inflating with this view as root sends each new child through addView below, which fills
        // contentView before the next line searches it.
        e.inflate(getKeyBoardLayout(), this);
        faceButton = (ImageView) contentView.findViewById(R.id.img_face);
        faceButton.setOnClickListener(new FaceClickListener(this));
    }

    /**
     * A subclass layout must still hold an ImageView with id img_face, or the lookup and cast in
     * a() fail.
     */
    protected int getKeyBoardLayout() {
        return R.layout.keyboard_privetix;
    }


    @Override
    public void b(int position) {
        super.b(position);
        faceShown = true;
        //-1 为表情面板
        if (position == -1) {
            // While the face panel shows, the button shows the keyboard icon; any other position
            // restores the face icon.
            showKeyBoardIcon();
        } else {
            showFaceIcon();
        }
        if (coverView != null) {
            // A new listener is set on every call, and a tap on the cover runs d().
            coverView.setOnClickListener(new CoverClickListener(this));
            coverView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The count is read before super.addView, so 0 or 1 means this child became the first or
        // second child; the null checks keep the earliest assignment if children are added again.
        int childCount = getChildCount();
        super.addView(child, index, params);
        if (childCount == 0) {
            if (contentView == null) {
                contentView = child;
            }
        } else if (childCount == 1) {
            if (toolbarView == null) {
                toolbarView = child;
            }
        }
    }

    @Override
    public void d() {
        sj.keyboard.utils.b_2.a("reset");
        super.d();
        faceShown = false;
        faceClicked = false;
        // Every reset also clears focus from the chat field and puts the face icon back.
        getEtChat().clearFocus();
        showFaceIcon();
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void e() {
        super.e();
        // Resets unless the face button was just tapped and n() holds; for example, with
        // faceClicked false, d() always runs.
        if (!faceClicked || !n()) {
            d();
        }
    }

    @Override
    public void a(int keyBoardHeight) {
        super.a(keyBoardHeight);
        // Clearing the flag here means a later e() resets again.
        faceClicked = false;
    }

    private void showFaceIcon() {
        faceButton.setImageResource(R.drawable.ic_key_broad_b);
    }

    private void showKeyBoardIcon() {
        faceButton.setImageResource(R.drawable.ic_key_broad_j);
    }

    public View getKeyBoardView() {
        return contentView;
    }

    public View getCoverView() {
        return coverView;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
        // A newly set cover starts hidden, and b() shows it.
        if (coverView != null) coverView.setVisibility(View.GONE);
    }
}
