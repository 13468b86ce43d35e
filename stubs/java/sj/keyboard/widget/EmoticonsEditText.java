// Stands in for the emoticon keyboard library's EmoticonsEditText (edit box running text filters).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.b.c_2;

public class EmoticonsEditText extends EditText {
    // Set on first use: the super constructor already changes the text.
    private List<c_2> filters;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 filter) {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        filters.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (filters != null) {
            for (c_2 filter : filters) {
                filter.a(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }
}
