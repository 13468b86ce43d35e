/*
 * Fetches comment pages over HTTP and passes the raw response text to a Callback. refresh and
 * loadMore both go through load, which builds the page URL. page advances only after a successful
 * answer, so a failed loadMore asks for the same page again next time. url and callback can be
 * swapped between calls; the URL is read when a request is sent, and the callback when it is
 * answered.
 */
package com.privetix.aipaibase.video.comment;

import com.privetix.base.util.http.HttpUtil;
import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

/**
 * Pages through a comment list: page n of the static-form url is url + "_page-n". The raw JSON of
 * each page goes to the callback.
 */
public class CommentModel {

    public interface Callback {
        void onCommentsLoaded(String json);

        void onCommentsFailed(String errorMsg);
    }

    private String url;
    private Callback callback;
    /** The last page loaded. */
    private int page;

    public CommentModel(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Loads page 1. */
    public void refresh(boolean showLoading) {
        load(1);
    }

    /** Loads the page after the last one loaded. */
    public void loadMore(boolean showLoading) {
        // After page 3 has loaded this asks for page 4; a failure leaves page at 3.
        load(page + 1);
    }

    private void load(final int nextPage) {
        // Example: a url ending in "/list" and nextPage 2 request ".../list_page-2".
        HttpUtil.get(url + "_page-" + nextPage, null, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Set only on success, which is also how refresh resets the count to 1.
                page = nextPage;
                callback.onCommentsLoaded(response);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                callback.onCommentsFailed(errorMsg);
            }
        });
    }
}
