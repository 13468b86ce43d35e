/*
 * Nodes form a tree through subViews and move between components as Parcelables. The constructor
 * reads the fields back in exactly the order writeToParcel writes them: title, fragment, sub
 * nodes, items.
 */
package com.privetix.universaltemplate.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the template data: a page titled title, shown by the fragment class named fragment
 * (a template list when none), with its pages subViews or its list items itemViews.
 */
public class TemplateNode implements Parcelable {
    private String title;
    private String fragment;
    private List<TemplateNode> subViews;
    private List<UTViewModel> itemViews;

    protected TemplateNode(Parcel in) {
        title = in.readString();
        fragment = in.readString();
        // Sub nodes are read with this class's own CREATOR, recursing down the tree.
        subViews = in.createTypedArrayList(CREATOR);
        // itemViews always gets a fresh list, so after unparcelling it is never null. readList
        // then adds each item, rebuilt with UTViewModel's class loader.
        itemViews = new ArrayList<>();
        in.readList(itemViews, UTViewModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(fragment);
        // writeTypedList pairs with createTypedArrayList in the constructor, so changing one means
        // changing the other.
        dest.writeTypedList(subViews);
        dest.writeList(itemViews);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateNode> CREATOR = new Creator<TemplateNode>() {
        @Override
        public TemplateNode createFromParcel(Parcel in) {
            return new TemplateNode(in);
        }

        @Override
        public TemplateNode[] newArray(int size) {
            return new TemplateNode[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getFragment() {
        return fragment;
    }

    public List<TemplateNode> getSubViews() {
        return subViews;
    }

    public List<UTViewModel> getItemViews() {
        return itemViews;
    }
}
