/*
 * Groups the callback interfaces of the three search requests: hot words, videos and users. The
 * video and user listeners also get onStart and onFinish around the request. Their onSuccess
 * carries the result list together with a total count.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;

import java.util.List;

/**
 * Listeners of the SearchApi requests; each request ends in exactly one of onSuccess, onEmpty or
 * onError.
 */
public interface SearchCallbacks {

    /**
     * The word listener has no onFinish, so any cleanup must happen in each of its end callbacks.
     */
    interface SearchWordCallbackListener {
        void onStart();

        /** The words and the raw JSON array they came from. */
        void onSuccess(String json, List<String> words);

        void onEmpty();

        void onError();
    }

    interface VideoSearchListener {
        void onStart();

        void onFinish();

        void onSuccess(List<SearchResultVideoEntity> videos, int total);

        void onEmpty();

        void onError();
    }

    interface UserSearchListener {
        void onStart();

        void onFinish();

        void onSuccess(List<SearchResultUserEntity> users, int total);

        void onEmpty();

        void onError();
    }
}
