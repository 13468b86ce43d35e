package com.privetix.xifenapp.data.search.event;

/**
 * The video tab's request has finished.
 */
public class SearchBarReadyEvent {
}
