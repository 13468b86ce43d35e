/*
 * Holds the settings for one templated item view (a template view id, a click string, a nested
 * UTViewStyle and a span size) so they can pass between Android components as a Parcelable. The
 * no-arg constructor plus setters fill an instance in code, and the parcel constructor rebuilds
 * one from a Parcel. Getters read the fields back, and getTemplateViewId substitutes a default
 * when no id is set.
 */
package com.privetix.universaltemplate.domain.model.itemview;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UTViewModel implements Parcelable {
    protected String templateViewId;
    protected String click;
    protected UTViewStyle style;
    protected String spanSize;

    public UTViewModel() {}

    /**
     * Reads id, click, style and span size in exactly the order writeToParcel writes them, so both
     * methods must change together. The style is restored with UTViewStyle's class loader so that
     * Parcel can find its CREATOR.
     */
    protected UTViewModel(Parcel in) {
        templateViewId = in.readString();
        click = in.readString();
        style = in.readParcelable(UTViewStyle.class.getClassLoader());
        spanSize = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateViewId);
        dest.writeString(click);
        dest.writeParcelable(style, flags);
        dest.writeString(spanSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UTViewModel> CREATOR = new Creator<UTViewModel>() {
        @Override
        public UTViewModel createFromParcel(Parcel in) {
            return new UTViewModel(in);
        }

        @Override
        public UTViewModel[] newArray(int size) {
            return new UTViewModel[size];
        }
    };

    public void setTemplateViewId(String templateViewId) {
        this.templateViewId = templateViewId;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setStyle(UTViewStyle style) {
        this.style = style;
    }

    public void setSpanSize(String spanSize) {
        this.spanSize = spanSize;
    }

    public String getSpanSize() {
        return spanSize;
    }

    public String getTemplateViewId() {
        // A null and an empty id both fall back to "item_url", so callers never get a blank id.
        // toString still prints the raw field.
        return TextUtils.isEmpty(templateViewId) ? "item_url" : templateViewId;
    }

    public String getClick() {
        return click;
    }

    public UTViewStyle getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return "UTViewModel{" +
                "templateViewId='" + templateViewId + '\'' +
                ", click='" + click + '\'' +
                ", style=" + style +
                ", spanSize='" + spanSize + '\'' +
                '}';
    }
}
