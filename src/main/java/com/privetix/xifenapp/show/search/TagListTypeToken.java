/*
 * A named TypeToken subclass, so Gson can read List<String> as its generic type when restoring
 * cached tags.
 */
package com.privetix.xifenapp.show.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TagListTypeToken extends TypeToken<List<String>> {
	final SearchTagPresenter presenter;

	TagListTypeToken(SearchTagPresenter presenter) {
		this.presenter = presenter;
	}
}
