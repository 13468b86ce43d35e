package com.privetix.xifenapp.data.search.event;

/**
 * The user tab's request has finished.
 */
public class SearchResultsRefreshEvent {
}
