// Stands in for the emoticon keyboard library's grid adapter of one emoticon page.
package sj.keyboard.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.EmoticonPageEntity;

/** Cells of a page, line by row; with a LAST delete key the last cell deletes. */
public class a_2<T> extends BaseAdapter {
    private final Context context;
    private final EmoticonPageEntity page;
    private double itemHeightMaxRatio = 2;
    private sj.keyboard.b.b_2<T> displayListener;

    /** The click listener is the binder's business here. */
    public a_2(Context context, EmoticonPageEntity page, sj.keyboard.b.a_2 listener) {
        this.context = context;
        this.page = page;
    }

    public void a(double ratio) {
        itemHeightMaxRatio = ratio;
    }

    public void a(sj.keyboard.b.b_2<T> listener) {
        displayListener = listener;
    }

    @Override
    public int getCount() {
        return page.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST ? page.line * page.c() : page.emoticons.size();
    }

    @Override
    public Object getItem(int position) {
        return position < page.emoticons.size() ? page.emoticons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        a_3 holder;
        if (convertView == null) {
            holder = new a_3();
            LinearLayout root = new LinearLayout(context);
            root.setGravity(Gravity.CENTER);
            holder.c = new ImageView(context);
            root.addView(holder.c);
            holder.a = root;
            holder.b = root;
            root.setTag(holder);
            convertView = root;
        } else {
            holder = (a_3) convertView.getTag();
        }
        int width = parent.getWidth() / page.c();
        int height = Math.min(parent.getHeight() / page.line, (int) (width * itemHeightMaxRatio));
        if (height > 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }
        boolean isDelBtn = page.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST && position == getCount() - 1;
        holder.b.setBackgroundResource(0);
        holder.c.setImageDrawable(null);
        holder.a.setOnClickListener(null);
        if (displayListener != null) {
            displayListener.a(position, parent, holder, isDelBtn ? null : (T) getItem(position), isDelBtn);
        }
        return convertView;
    }

    /** One cell: root view, background view and icon. */
    public static class a_3 {
        public View a;
        public View b;
        public ImageView c;
    }
}
