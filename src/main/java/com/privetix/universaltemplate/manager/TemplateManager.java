/*
 * Parsing runs in two steps: the whole file into a JsonObject, then the member under the key into
 * a TemplateNode. The shared GSON picks each item's class from its templateViewId.
 * BlankFragmentTemplate reuses the same GSON for items fetched over the network, so both sources
 * map ids to classes the same way.
 */
package com.privetix.universaltemplate.manager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.domain.model.itemview.UTIdolDynamicViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTUrlViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the template data file (assets/template.json, nodes by key) into fresh nodes on each call.
 */
public class TemplateManager {

    private static final TemplateManager instance = new TemplateManager();

    /**
     * Reads template items as the model class their templateViewId names.
     */
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(UTViewModel.class,
            (JsonDeserializer<UTViewModel>) (json, type, context) -> context.deserialize(json, modelClass(json))).create();

    public static TemplateManager getInstance() {
        return instance;
    }

    public TemplateNode getTemplateNode(String key) {
        // try-with-resources closes the asset stream even when parsing throws, and naming UTF-8
        // makes the device's default charset irrelevant.
        try (Reader reader = new InputStreamReader(AppServices.getInstance().getContext().getAssets().open("template.json"), "UTF-8")) {
            // A missing key makes get return null, and Gson turns null JSON into a null node.
            return GSON.fromJson(GSON.fromJson(reader, JsonObject.class).get(key), TemplateNode.class);
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so callers have no checked exception to declare.
            throw new IllegalStateException(e);
        }
    }

    private static Class<? extends UTViewModel> modelClass(JsonElement json) {
        JsonElement id = json.getAsJsonObject().get("templateViewId");
        // An item without templateViewId counts as item_url, so an object holding only a url
        // becomes a UTUrlViewModel.
        switch (id == null ? "item_url" : id.getAsString()) {
            case "item_url":
                return UTUrlViewModel.class;
            case "item_hot_video":
            case "item_production":
            case "item_star_list":
                return UTUserVideoViewModel.class;
            case "item_idol_dynamic":
                return UTIdolDynamicViewModel.class;
            default:
                return UTViewModel.class;
        }
    }
}
