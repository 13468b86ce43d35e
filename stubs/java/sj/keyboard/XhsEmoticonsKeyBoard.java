// Stands in for the emoticon keyboard library's XhsEmoticonsKeyBoard (comment bar with an emoticon panel).
package sj.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.privetix.aipaikeyboard.R;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * Inflates its bar through {@link #a()}; the bar holds {@code et_chat}, {@code btn_send} and the
 * panel container {@code ly_kvml}. Watches the window for the soft keyboard opening and closing.
 */
public abstract class XhsEmoticonsKeyBoard extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final int NO_FUNC = Integer.MIN_VALUE;

    protected LayoutInflater e;
    protected EmoticonsEditText inputEditText;
    protected int screenHeight;
    protected int maxParentHeight;
    private Button btnSend;
    private ViewGroup funcLayout;
    private int funcKey = NO_FUNC;
    private boolean softKeyboardPop;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = LayoutInflater.from(context);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        a();
        inputEditText = (EmoticonsEditText) findViewById(R.id.et_chat);
        btnSend = (Button) findViewById(R.id.btn_send);
        funcLayout = (ViewGroup) findViewById(R.id.ly_kvml);
        initListeners();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Inflates the bar into this view. */
    protected abstract void a();

    protected void initListeners() {
        // After a reset the input is not focusable; a touch makes it take focus again.
        inputEditText.setOnTouchListener((v, event) -> {
            if (!inputEditText.isFocused()) {
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
            }
            return false;
        });
    }

    /** Puts the emoticon pages into the panel. */
    public void setAdapter(sj.keyboard.a.b_2 adapter) {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(adapter);
        funcLayout.removeAllViews();
        funcLayout.addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Opens the panel of the key, or goes back to typing when it is open already. */
    public void c(int key) {
        if (n() && funcKey == key) {
            funcLayout.setVisibility(GONE);
            funcKey = NO_FUNC;
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
            inputMethodManager().showSoftInput(inputEditText, 0);
        } else {
            inputMethodManager().hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            funcKey = key;
            funcLayout.setVisibility(VISIBLE);
            b(key);
        }
    }

    /** The shown panel changed: a panel key, or {@link #NO_FUNC} while typing. */
    public void b(int key) {
    }

    /** Closes the soft keyboard and the panel. */
    public void d() {
        inputMethodManager().hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        funcLayout.setVisibility(GONE);
        funcKey = NO_FUNC;
    }

    /** The soft keyboard opened with the given height; the panel gives way to it. */
    public void a(int height) {
        funcLayout.getLayoutParams().height = height;
        funcLayout.setVisibility(GONE);
        funcKey = NO_FUNC;
        b(NO_FUNC);
    }

    /** The soft keyboard closed. */
    public void e() {
    }

    /** Whether a panel is showing. */
    protected boolean n() {
        return funcLayout.getVisibility() == VISIBLE;
    }

    /** Closes an open panel; false when there was none. */
    public boolean onBackPressed() {
        if (!n()) {
            return false;
        }
        d();
        return true;
    }

    public EmoticonsEditText getEtChat() {
        return inputEditText;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int height = screenHeight - frame.bottom;
        boolean pop = frame.bottom > 0 && height > screenHeight / 5;
        if (pop != softKeyboardPop) {
            softKeyboardPop = pop;
            if (pop) {
                a(height);
            } else {
                e();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (maxParentHeight == 0) {
            maxParentHeight = h;
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
