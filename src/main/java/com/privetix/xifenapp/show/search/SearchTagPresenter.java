/*
 * Shows recommended search tags one screenful at a time. present() shows any tag list cached in
 * preferences right away and always fetches fresh tags. TagLoadCallback caches the new JSON and
 * passes the list to showTags, which asks SearchItemHelper.pickTags for 8 tags and posts
 * refreshTags. fillTags packs tags into columnCount rows by their measured pixel width and
 * advances endIndex. showNext resumes from endIndex and wraps to 0 after the last picked tag, so
 * startIndex and endIndex mark the shown window in displayTags.
 */
package com.privetix.xifenapp.show.search;

import android.content.Context;
import android.graphics.Paint;

import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.data.search.SearchApi;
import com.privetix.xifenapp.show.fragment.helper.SearchItemHelper;
import com.privetix.xifenapp.show.view.search.SearchTagView;
import com.chalk.kit.helper.ThreadHelper;
import com.chalk.kit.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchTagPresenter
extends BasePresenter<SearchTagView, Object> {
	PreferenceStore preferences = AppComponentManager.getComponent()
			.getPreferences();
	private Context context = AppComponentManager.getComponent().getContext();
	/**
	 * Full tag list last received; displayTags holds the tags picked from it.
	 */
	private List<String> hotTags = new ArrayList();
	private List<String> displayTags = new ArrayList();
	/**
	 * Tags currently handed to the view; showNext clears and rebuilds it.
	 */
	private List<String> visibleTags = new ArrayList();
	/**
	 * startIndex and endIndex bound the shown window [startIndex, endIndex) in displayTags.
	 */
	private int startIndex = 0;
	private int endIndex = 0;
	/**
	 * Number of picked tags, which showNext uses to decide when to wrap.
	 */
	private int tagCount = 0;
	/**
	 * Despite its name, this is passed to fillTags as the number of rows per screen.
	 */
	private int columnCount = 4;
	/**
	 * Set only when cached tags were shown, so that later refreshes page forward through showNext.
	 */
	private boolean hasLoaded = false;

	@Inject
	public SearchTagPresenter() {
		// Field initializers, including context, run before the constructor body, so context is
		// ready here.
		initColumnCount();
	}

	@Override
	public void present() {
		// TagListTypeToken tells the store to deserialize the cached JSON as List<String>.
		List<String> list = preferences.getData("recommend_search_tag",
				new TagListTypeToken(this));
		if (list == null || list.isEmpty()) {
			mView.setLoadingVisible(true);
			mView.setEmptyVisible(false);
		} else {
			hasLoaded = true;
			showTags(list);
			mView.setLoadingVisible(false);
			mView.setEmptyVisible(false);
		}
		// Fetches even when cached tags were shown, so they are replaced once the network answers.
		loadHotSearch();
	}

	public void loadHotSearch() {
		SearchApi.fetchSearchWords(new TagLoadCallback(this));
	}

	void showTags(List<String> tags) {
		hotTags.clear();
		hotTags.addAll(tags);
		displayTags.clear();
		displayTags = SearchItemHelper.pickTags(8, hotTags);
		tagCount = displayTags.size();

		// View updates are handed to ThreadHelper.post rather than run directly inside the load
		// callback.
		ThreadHelper.post(this::refreshTags);
	}

	final void refreshTags() {
		if (hasLoaded) {
			showNext();
		} else {
			fillTags(columnCount, displayTags);
		}

		mView.setEmptyVisible(false);
		mView.setLoadingVisible(false);
		mView.setTagsVisible(true);
	}

	private void initColumnCount() {
		// For example, a 720x1280 screen gets 4 rows and a 480x800 screen gets 3.
		int w = ScreenUtils.getScreenWidth(this.context);
		int h = ScreenUtils.getScreenHeight(this.context);
		// 4 when the screen is at least 540 px wide and 960 px high, otherwise 3.
		if ((w >= 540) && (h >= 960)) {
			columnCount = 4;
		} else {
			columnCount = 3;
		}
	}

	// Packs tags row by row, moving endIndex on while the row still fits the screen width.
	private void fillTags(int rowCount, List<String> tags) {
		// Gap added between neighbouring tags when summing a row's width.
		int h_gap = context.getResources().getDimensionPixelSize(R.dimen.dp_7);
    // With null or empty tags nothing is shown and the view keeps its previous tags.
    if (tags != null && tags.size() > 0) {
      for (int i = 0; i < rowCount; ++i) {
        // tagWidth is the running row width. Each step adds the next tag's width plus one gap, so
        // tags of 100 px and 120 px with a 14 px gap give 100, then 234. When the loop stops,
        // endIndex points at the first tag that did not fit, which starts the next row.
        for (int tagWidth = measureItemWidth(tags.get(endIndex)); fitsScreen(tagWidth)
            && endIndex + 1 < tags.size(); tagWidth = measureItemWidth(tags.get(endIndex))
            + (tagWidth + h_gap)) {
          ++endIndex;
        }
        // At the last tag, endIndex moves past it so the copy below includes it, and no further
        // rows are filled.
        if (endIndex + 1 >= tags.size()) {
          endIndex++;
          break;
        }
        endIndex--;
        endIndex++;
      }

      // Copies the window [startIndex, endIndex) for display.
      for (int i = startIndex; i < endIndex; ++i) {
        visibleTags.add(tags.get(i));
      }
      mView.showTags(visibleTags);
      return;
    }
	}

	private int measureItemWidth(String tag) {
		// A tag's width is its text width plus twice the dp_15 dimension as side padding.
		return context.getResources().getDimensionPixelOffset(
				R.dimen.dp_15)
				* 2 + measureTextWidth(tag);
	}

	private boolean fitsScreen(int width) {
		// A row fits while it is narrower than the display width minus the dp_20 dimension.
		return width < context.getResources().getDisplayMetrics().widthPixels
        - context.getResources().getDimensionPixelSize(R.dimen.dp_20);
	}

	public void showNext() {
		// Once the previous window reached the end, paging wraps back to the first tag.
		if (endIndex >= tagCount) {
			endIndex = 0;
		}
		startIndex = endIndex;

		visibleTags.clear();
		fillTags(columnCount, displayTags);
	}

	private int measureTextWidth(String text) {
		int textWidth = 0;
		Paint mTextPaint = new Paint();
		mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(
				R.dimen.font_15));
		mTextPaint.setAntiAlias(true);
		mTextPaint.setFakeBoldText(false);
		// Null or empty text measures 0.
		if ((text != null) && (text.length() > 0)) {
			int count = text.length();
			float[] widths = new float[count];
			mTextPaint.getTextWidths(text, widths);
			for (int i = 0; i < count; ++i) {
				// Each glyph width is rounded up before summing; for example, widths of 10.2 and
				// 9.5 give 11 + 10 = 21.
				textWidth = textWidth + (int) Math.ceil(widths[i]);
			}
		}
		return textWidth;
	}
}
