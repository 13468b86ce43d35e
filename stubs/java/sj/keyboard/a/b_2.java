// Stands in for the emoticon keyboard library's pager adapter of page sets.
package sj.keyboard.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;

public class b_2 extends PagerAdapter {
    private final ArrayList<EmoticonPageEntity> pages = new ArrayList<>();

    public void b(sj.keyboard.data.b_2<?> pageSet) {
        pages.addAll(pageSet.pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EmoticonPageEntity page = pages.get(position);
        View view = page.factory.a(container, position, page);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
