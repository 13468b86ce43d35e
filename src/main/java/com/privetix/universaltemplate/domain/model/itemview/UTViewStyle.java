/*
 * A Parcelable with no fields: writing adds nothing to the parcel and reading consumes nothing, so
 * it takes no room when parcelled inside other objects.
 */
package com.privetix.universaltemplate.domain.model.itemview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Style of a template item; the template data sets none yet.
 */
public class UTViewStyle implements Parcelable {

    /**
     * This must stay in step with writeToParcel once fields are added.
     */
    protected UTViewStyle(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UTViewStyle> CREATOR = new Creator<UTViewStyle>() {
        @Override
        public UTViewStyle createFromParcel(Parcel in) {
            return new UTViewStyle(in);
        }

        @Override
        public UTViewStyle[] newArray(int size) {
            return new UTViewStyle[size];
        }
    };
}
