/*
 * Drives three presenters over one layout. SearchInputPresenter is injected and bound to the
 * fragment itself, while the hot-word and history presenters come in through setPanelPresenters
 * and are bound to the inner TagPanel and HistoryPanel views. setPanelPresenters must run before
 * initView, which binds all three presenters and wires the change-tags and clear-history buttons.
 * A tap on a hot word or a history entry goes, through wordView, back to the presenter whose panel
 * shows it.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.search.BasePresenter;
import com.privetix.xifenapp.show.search.SearchHistoryPresenter;
import com.privetix.xifenapp.show.search.SearchInputPresenter;
import com.privetix.xifenapp.show.search.SearchTagPresenter;
import com.privetix.xifenapp.show.view.search.SearchEntryView;
import com.privetix.xifenapp.show.view.search.SearchHistoryView;
import com.privetix.xifenapp.show.view.search.SearchTagView;

import java.util.List;

import javax.inject.Inject;

/**
 * The search entry page of the main screen: the keyword box, the hot search words and the search
 * history. A tapped word is searched like a typed one.
 */
public class SearchEntryFragment extends BaseSearchFragment<SearchEntryView, Object> implements SearchEntryView {
    /**
     * Only this presenter is injected; the two panel presenters are not.
     */
    @Inject
    SearchInputPresenter presenter;
    SearchTagPresenter tagPresenter;
    SearchHistoryPresenter historyPresenter;
    private EditText keywordText;
    private View clearView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    /** The presenters of the hot words and history panels. */
    public void setPanelPresenters(SearchTagPresenter tagPresenter, SearchHistoryPresenter historyPresenter) {
        this.tagPresenter = tagPresenter;
        this.historyPresenter = historyPresenter;
    }

    @Override
    protected boolean isSubFragment() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_entry;
    }

    @Override
    public Presenter<SearchEntryView, Object> getPresenter() {
        return presenter;
    }

    /** Finds and binds the views; run by the fragment and again by the presenter, so it is repeatable. */
    @Override
    public void initView() {
        View view = getView();
        keywordText = (EditText) view.findViewById(R.id.et_search_keyword);
        clearView = view.findViewById(R.id.iv_search_clear);
        // The clear icon empties the box; setClearVisible decides when the icon shows.
        clearView.setOnClickListener(v -> keywordText.setText(""));
        view.findViewById(R.id.tv_tag_change).setOnClickListener(v -> tagPresenter.showNext());
        view.findViewById(R.id.tv_history_clear).setOnClickListener(v -> historyPresenter.clearHistory());
        // Each run binds new panel objects to the presenters, so the views they hold are those of
        // the current layout.
        presenter.setView(this);
        tagPresenter.setView(new TagPanel(view));
        historyPresenter.setView(new HistoryPanel(view));
    }

    @Override
    protected void present() {
        presenter.present();
        tagPresenter.present();
        historyPresenter.present();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the other two presenters, the history presenter is also told of every resume.
        historyPresenter.resume();
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        keywordText.setOnEditorActionListener(listener);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        keywordText.addTextChangedListener(watcher);
    }

    @Override
    public String getKeyword() {
        // Leading and trailing spaces are cut: "  cat " gives "cat", and input of only spaces
        // gives an empty string.
        return keywordText.getText().toString().trim();
    }

    @Override
    public void setClearVisible(boolean visible) {
        clearView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A word that searches when tapped. */
    private TextView wordView(LinearLayout parent, int layout, String word, BasePresenter<?, ?> searcher) {
        // Inflated against the parent for its layout params but not attached to it; the caller
        // adds it.
        TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        wordView.setText(word);
        // The context is read at tap time, and the word goes to the given presenter, either the
        // tag one or the history one.
        wordView.setOnClickListener(v -> searcher.search(getContext(), word));
        return wordView;
    }

    /**
     * SearchTagView over the hot-word part of the layout; it holds the views found when it was
     * built.
     */
    private class TagPanel implements SearchTagView {
        final View loading;
        final View empty;
        final LinearLayout tags;

        TagPanel(View view) {
            loading = view.findViewById(R.id.pb_tag_loading);
            empty = view.findViewById(R.id.tv_tag_empty);
            tags = (LinearLayout) view.findViewById(R.id.ll_tags);
        }

        @Override
        public Context getContext() {
            return SearchEntryFragment.this.getContext();
        }

        @Override
        public void setLoadingVisible(boolean visible) {
            loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setEmptyVisible(boolean visible) {
            empty.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setTagsVisible(boolean visible) {
            tags.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** Lays the tags out in rows as wide as the presenter measured them. */
        @Override
        public void showTags(List<String> words) {
            // The old rows are removed first, so each call replaces the whole set.
            tags.removeAllViews();
            int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
            int gap = getResources().getDimensionPixelSize(R.dimen.dp_7);
            // The room in each row is the screen width minus the dp_20 dimension.
            int rowWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp_20);
            LinearLayout row = null;
            int used = 0;
            for (String word : words) {
                TextView chip = wordView(tags, R.layout.item_search_tag, word, tagPresenter);
                // Chip width is the text as measured by the chip's own paint, plus the padding
                // dimension on both sides.
                int width = (int) Math.ceil(chip.getPaint().measureText(word)) + 2 * padding;
                // A new row starts when the chip would reach the row's width. Example with
                // rowWidth 1000, chips 300 wide and gap 20: used goes to 320, 640 and 960 after
                // three chips, and the fourth needs 960 + 300 = 1260, so it opens a new row. A
                // chip wider than the row still gets a row of its own.
                if (row == null || used + width >= rowWidth) {
                    row = new LinearLayout(getContext());
                    tags.addView(row);
                    used = 0;
                }
                row.addView(chip);
                // The gap is counted after every chip, including the last one in a row.
                used += width + gap;
            }
        }
    }

    /**
     * SearchHistoryView over the history list, with one row per keyword in the given order.
     */
    private class HistoryPanel implements SearchHistoryView {
        final View empty;
        final LinearLayout list;

        HistoryPanel(View view) {
            empty = view.findViewById(R.id.tv_history_empty);
            list = (LinearLayout) view.findViewById(R.id.ll_history);
        }

        @Override
        public Context getContext() {
            return SearchEntryFragment.this.getContext();
        }

        @Override
        public void setListVisible(boolean visible) {
            list.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setEmptyVisible(boolean visible) {
            empty.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showHistory(List<String> words) {
            // Cleared first so that a refresh replaces the list rather than adding to it.
            list.removeAllViews();
            for (String word : words) {
                list.addView(wordView(list, R.layout.item_search_history, word, historyPresenter));
            }
        }
    }
}
