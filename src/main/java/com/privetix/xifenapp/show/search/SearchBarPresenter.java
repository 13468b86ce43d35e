/*
 * Drives the search bar. It registers on the event bus when built and unregisters in destroy, so
 * destroy must run for it to stop getting events. A search with a non-empty keyword puts the text
 * in the view, shows loading, and one second later posts a SearchRequestEvent with the bar's
 * current text for the result lists. SearchBarReadyEvent and SearchResultsRefreshEvent each set a
 * flag, and the hint, loading and tip views are hidden when the second of the two arrives, in
 * either order.
 */
package com.privetix.xifenapp.show.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.data.search.event.SearchBarReadyEvent;
import com.privetix.xifenapp.data.search.event.SearchRequestEvent;
import com.privetix.xifenapp.data.search.event.SearchResultsRefreshEvent;
import com.privetix.xifenapp.show.view.search.SearchBarView;
import com.chalk.kit.helper.HandlerHelper;

import javax.inject.Inject;

public class SearchBarPresenter extends BasePresenter<SearchBarView, Object> {
    /**
     * Nothing in this class sets these flags back to false, so once both are set every later event
     * of either type hides the loading views again.
     */
    private boolean barReady = false;
    private boolean resultsReady = false;

    @Inject
    public SearchBarPresenter() {
        BusHelper.register(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        BusHelper.unregister(this);
    }

    public void onEvent(SearchBarReadyEvent e) {
        barReady = true;
        if (resultsReady) {
            hideLoadingViews();
        }
    }

    public void onEvent(SearchResultsRefreshEvent e) {
        resultsReady = true;
        if (barReady) {
            hideLoadingViews();
        }
    }

    // Runs once both result lists have reported back
    private void hideLoadingViews() {
        mView.showHint(false);
        mView.showLoading(false);
        mView.showTip(false);
    }

    @Override
    public void present() {
        bindViews();
    }

    /**
     * super.search runs for any keyword; an empty or null keyword stops there, so no text is
     * written and no delayed request is scheduled.
     */
    @Override public void search(Context context, String keyword) {
        super.search(context, keyword);
        if (!TextUtils.isEmpty(keyword)) {
            mView.setSearchText(keyword);
            startDelayedSearch();
        }
    }

    private void bindViews() {
        mView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            return handleEditorAction(textView, actionId, keyEvent);
        });

        mView.setSearchBarListener(new SearchBarListener(this));
    }

    /**
     * Only IME_ACTION_SEARCH is consumed; returning false for any other action leaves it to the
     * default editor handling.
     */
    final boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mView.getContext(), mView.getSearchText());
            handled = true;
        }
        return handled;
    }

    @Override
    protected boolean shouldOpenResults() {
        return false;
    }

    public void startDelayedSearch() {
        mView.showLoading(true);
        mView.showHint(false);
        // The text is read when the delay ends, not when it is scheduled, so edits made during
        // that second are what gets searched.
        HandlerHelper.postDelayed(() -> requestSearch(), 1000);
    }

    final void requestSearch() {
        BusHelper.post(new SearchRequestEvent(mView.getSearchText()));
    }

    final void requestSearchRetry() {
        BusHelper.post(new SearchRequestEvent(mView.getSearchText()));
    }

    public void scheduleSearchRequest() {
        HandlerHelper.postDelayed(() -> requestSearchRetry(), 1000);
    }
}
