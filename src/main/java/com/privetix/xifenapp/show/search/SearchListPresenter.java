/*
 * Base class for the paged search result lists, holding the state that subclasses and their helper
 * objects share: keyword, adapters, page number, end and loading flags, pending refresh and total
 * count. Each instance registers on the bus when built. A SearchRequestEvent clears the results if
 * the keyword differs, then calls the subclass refresh.
 */
package com.privetix.xifenapp.show.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.privetix.aipaibase.apkDownload.ApkDownloadHelper;
import com.privetix.base.clean.show.presenter.AbsPresenter;
import com.privetix.base.util.LogUtil;
import com.privetix.bus.BusHelper;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.list.adapter.CommonAdapter;
import com.privetix.ui.list.adapter.wrapper.LoadMoreWrapper;
import com.privetix.xifenapp.data.search.event.SearchRequestEvent;

public abstract class SearchListPresenter<V extends BaseView, D> extends AbsPresenter<V, D> {
    protected String keyword;
    protected CommonAdapter adapter;
    protected LoadMoreWrapper wrapperAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.OnScrollListener scrollListener;
    /**
     * Pages count from 1; refresh resets it to 1, and the request callback advances it after each
     * successful page.
     */
    protected int page = 1;
    protected boolean endReached;
    protected boolean loading = false;
    /** A refresh asked for while a page was loading; the load's callback runs it when it ends. */
    protected boolean refreshPending;
    protected int totalCount;

    public SearchListPresenter() {
        BusHelper.register(this);
    }

    // Clears the old results when the keyword changed, then reloads the first page
    public void onEvent(SearchRequestEvent event) {
        if (event == null) {
            return;
        }
        // keyword must already be set, through setKeyword or an earlier event, because equals is
        // called on it. Example: keyword "cat" with event "dog" clears the list, stores "dog" and
        // refreshes; event "cat" keeps the list and refresh reloads page 1.
        if (!keyword.equals(event.keyword)) {
            clearResults();
            keyword = event.keyword;
        }
        refresh();
    }

    @Override
    public void destroy() {
        super.destroy();
        BusHelper.unregister(this);
    }

    public void setKeyword(String keyword) {
        LogUtil.log(keyword);
        this.keyword = keyword;
    }

    /**
     * Passes a fixed text, a null third argument and the given message to
     * ApkDownloadHelper.showDownloadHint; this presenter's state is left unchanged.
     */
    public void showMessage(Context context, String message) {
        ApkDownloadHelper.showDownloadHint(context, null, "更多精彩内容马上呈现~", message);
    }

    public abstract void refresh();

    public abstract void clearResults();
}
