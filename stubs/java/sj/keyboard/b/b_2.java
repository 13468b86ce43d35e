// Stands in for the emoticon keyboard library's emoticon cell binder.
package sj.keyboard.b;

import android.view.ViewGroup;

public interface b_2<T> {
    void a(int position, ViewGroup parent, sj.keyboard.a.a_2.a_3 holder, T bean, boolean isDelBtn);
}
