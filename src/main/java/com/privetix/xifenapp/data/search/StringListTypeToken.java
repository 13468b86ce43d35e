/*
 * Subclassing TypeToken with a fixed List<String> argument keeps the generic type available to
 * Gson at runtime.
 */
package com.privetix.xifenapp.data.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final SearchWordCallback parent;

    StringListTypeToken(SearchWordCallback searchWordCallback) {
        this.parent = searchWordCallback;
    }
}
