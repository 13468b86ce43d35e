/*
 * Builds and sends the three search requests: suggested words, videos and users. Each request
 * hands its response to a matching JsonResponseHandler subclass, which relays the result to the
 * caller's listener. The word and video requests read their ids from the GlobalDataStore singleton
 * at call time. Each method returns without sending anything when the listener is null.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.base.network.http.HttpRequestHelper;
import com.privetix.xifenapp.data.GlobalDataStore;
import com.chalk.kit.http.RequestParams;

public class SearchApi {
    public static void fetchSearchWords(SearchCallbacks.SearchWordCallbackListener callbackListener) {
        if (callbackListener != null) {
            // The word-list id is appended directly to the URL path rather than sent as a
            // parameter.
            HttpRequestHelper.send("http://search.example/api/search/searchWord/" + GlobalDataStore.getInstance().getSearchWordId(), new SearchWordCallback(callbackListener));
        }
    }

    public static void searchVideos(String words, int page, SearchCallbacks.VideoSearchListener callbackListener) {
        if (callbackListener != null) {
            RequestParams params = HttpRequestHelper.newParams();
            params.put("key", words);
            // The page number goes out as its decimal string, so page 2 is sent as "2".
            params.put("page", String.valueOf(page));
            params.put("gameId", GlobalDataStore.getInstance().getGameId());
            // Concatenating with "" turns the game type into the String that RequestParams.put
            // takes here.
            params.put("gameType", GlobalDataStore.getInstance().getGameType() + "");
            HttpRequestHelper.send("http://m.example/mobile/apps/apps.php?module=find&func=search&sort=video", params, new VideoSearchCallback(callbackListener));
        }
    }

    public static void searchUsers(String words, int page, SearchCallbacks.UserSearchListener callbackListener) {
        if (callbackListener != null) {
            RequestParams params = HttpRequestHelper.newParams();
            params.put("key", words);
            params.put("page", String.valueOf(page));
            HttpRequestHelper.send("http://m.example/mobile/apps/apps.php?module=find&func=search&sort=user", params, new UserSearchCallback(callbackListener));
        }
    }
}
