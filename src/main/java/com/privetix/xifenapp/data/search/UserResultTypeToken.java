/*
 * Subclasses Gson's TypeToken with a concrete List<SearchResultUserEntity> argument, so the
 * element type survives erasure and UserSearchCallback can deserialize the data array.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserResultTypeToken extends TypeToken<List<SearchResultUserEntity>> {
    final UserSearchCallback parent;

    UserResultTypeToken(UserSearchCallback userSearchCallback) {
        this.parent = userSearchCallback;
    }
}
