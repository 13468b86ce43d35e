/*
 * Subclasses Gson's TypeToken with a concrete List<SearchResultVideoEntity> argument, so the
 * element type survives erasure and VideoSearchCallback can deserialize the data array.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class VideoResultTypeToken extends TypeToken<List<SearchResultVideoEntity>> {
    final VideoSearchCallback parent;

    VideoResultTypeToken(VideoSearchCallback videoSearchCallback) {
        this.parent = videoSearchCallback;
    }
}
