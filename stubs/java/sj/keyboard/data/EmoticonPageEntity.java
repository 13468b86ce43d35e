// Stands in for the emoticon keyboard library's EmoticonPageEntity (one page of the panel).
package sj.keyboard.data;

import android.view.View;

import java.util.List;

public class EmoticonPageEntity {
    public final int line;
    public final List<?> emoticons;
    public final DelBtnStatus delBtnStatus;
    public final sj.keyboard.b.d<EmoticonPageEntity> factory;
    private final int row;
    private View rootView;

    EmoticonPageEntity(int line, int row, List<?> emoticons, DelBtnStatus delBtnStatus,
                       sj.keyboard.b.d<EmoticonPageEntity> factory) {
        this.line = line;
        this.row = row;
        this.emoticons = emoticons;
        this.delBtnStatus = delBtnStatus;
        this.factory = factory;
    }

    public View e() {
        return rootView;
    }

    public void a(View rootView) {
        this.rootView = rootView;
    }

    /** Cells per line. */
    public int c() {
        return row;
    }

    /**
     * Only LAST exists in this stub; the library's enum also has GONE and FOLLOW.
     */
    public enum DelBtnStatus {
        LAST
    }
}
