/*
 * Immutable event whose one public final field holds the keyword to search for.
 */
package com.privetix.xifenapp.data.search.event;

/**
 * Asks the result tabs to search again for keyword.
 */
public class SearchRequestEvent {
    public final String keyword;

    public SearchRequestEvent(String keyword) {
        this.keyword = keyword;
    }
}
