/*
 * Shared base for the search presenters. search() rejects an empty keyword with a toast. Otherwise
 * it hides the keyboard, records the keyword in history, and opens the result fragment with the
 * keyword in its arguments, unless a subclass makes shouldOpenResults return false. showComingSoon
 * shows a download hint that carries the keyword.
 */
package com.privetix.xifenapp.show.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.aipaibase.apkDownload.ApkDownloadHelper;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.base.util.KeyboardHelper;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.fragment.helper.SearchItemHelper;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragment;

public abstract class BasePresenter<V extends BaseView, D extends Object>
		extends Presenter<V, D> {
	public void search(Context mainContext, String keyword) {
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(mainContext, "请输入搜索关键词", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The cast requires mainContext to be an Activity; any other Context throws
			// ClassCastException.
			KeyboardHelper.hideKeyboard((Activity) mainContext);
			SearchItemHelper.addHistory(keyword);
			if (shouldOpenResults()) {
				Bundle bundle = new Bundle();
				// The result fragment must read the keyword under this same key.
				bundle.putString("pass_search_key", keyword);
				AppComponentManager.getComponent().getNavigator()
						.startUTFragmentActivity(mainContext,
								SearchResultFragment.class.getName(), bundle);
			}
		}
	}

	/**
	 * Subclasses return false to stay on the current screen; history is still recorded either way.
	 */
	protected boolean shouldOpenResults() {
		return true;
	}

	public void showComingSoon(Context context, String keyword) {
		ApkDownloadHelper.showDownloadHint(context, null, "更多精彩内容马上呈现~", keyword);
	}
}
