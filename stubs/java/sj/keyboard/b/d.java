// Stands in for the emoticon keyboard library's page view factory.
package sj.keyboard.b;

import android.view.View;
import android.view.ViewGroup;

public interface d<T> {
    View a(ViewGroup container, int position, T page);
}
