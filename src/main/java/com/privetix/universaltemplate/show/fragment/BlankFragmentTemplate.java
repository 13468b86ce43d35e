/*
 * Items are kept in one slot per node item, in node order. Plain items fill their slot at once, a
 * UTUrlViewModel slot fills when its request answers, and every fill rebuilds the flat list the
 * adapter shows. The list therefore appears at once and grows as answers arrive, while keeping
 * node order whatever order the answers come in.
 */
package com.privetix.universaltemplate.show.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.base.util.http.HttpUtil;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.privetix.ui.ptrSrollHeaderView.scroll.ScrollableView;
import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.domain.model.itemview.UTUrlViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.universaltemplate.show.adapter.UTListAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A template list: the items of the node in argument "templateNode", each UTUrlViewModel among
 * them replaced by the items its url answers (JSON {"code":0,"data":[items]}).
 */
public class BlankFragmentTemplate extends Fragment implements ScrollableView {

    public static final String ARG_NODE = "templateNode";

    /**
     * The adapter holds this flat list by reference, and only show changes it.
     */
    private final List<UTViewModel> items = new ArrayList<>();
    private final UTListAdapter adapter = new UTListAdapter(items);
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        onAnewFragment();
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Loads the items again.
     */
    public void onAnewFragment() {
        // Each call builds new slots and sends new requests from the node arguments, so calling it
        // again reloads everything.
        TemplateNode node = getArguments().getParcelable(ARG_NODE);
        List<List<UTViewModel>> parts = new ArrayList<>();
        for (UTViewModel view : node.getItemViews()) {
            List<UTViewModel> part = new ArrayList<>();
            // The slot is added before any request goes out, so its place follows node order even
            // when the answer comes later.
            parts.add(part);
            if (view instanceof UTUrlViewModel) {
                HttpUtil.get(((UTUrlViewModel) view).getRealUrl(), null, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // Only code 0 is used, and data is parsed with the shared GSON so each
                        // item gets its class from templateViewId; any other code, or a failed
                        // request, leaves the slot empty.
                        if (json.optInt("code", -1) == 0) {
                            part.addAll(Arrays.asList(TemplateManager.GSON.fromJson(json.optString("data"), UTViewModel[].class)));
                            show(parts);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                    }
                });
            } else {
                part.add(view);
            }
        }
        // Shows the plain items at once, before any answer arrives.
        show(parts);
    }

    private void show(List<List<UTViewModel>> parts) {
        // The list is rebuilt from scratch on every call, e.g. slots [a], [], [b, c] show a, b, c
        // until the empty slot is answered.
        items.clear();
        for (List<UTViewModel> part : parts) {
            items.addAll(part);
        }
        adapter.notifyDataSetChanged();
    }
}
