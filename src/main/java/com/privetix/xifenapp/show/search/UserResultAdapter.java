/*
 * Adapter over the user entity list the presenter passes in. It hands the binding of each row to
 * the presenter's view, so the view decides how each user row looks.
 */
package com.privetix.xifenapp.show.search;

import android.content.Context;

import com.privetix.ui.list.adapter.CommonAdapter;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

import java.util.List;

class UserResultAdapter extends CommonAdapter<SearchResultUserEntity> {
    final UserSearchPresenter presenter;

    UserResultAdapter(UserSearchPresenter presenter, Context context,
            int layoutRes, List<SearchResultUserEntity> entities) {
        super(context, layoutRes, entities);
        this.presenter = presenter;
    }

    @Override
    protected void bindItem(ItemViewHolder itemHolder,
            SearchResultUserEntity entity, int position) {
        presenter.mView.bindItem(itemHolder, entity, position);
    }
}
