/*
 * Groups four string variants named normal, small, big and thumb into a Parcelable with no public
 * constructor or setters. Instances come from CREATOR, and the getters return whatever was read,
 * including null.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserThumb implements Parcelable {
    private String normal;
    private String small;
    private String big;
    private String thumb;

    /**
     * All four fields are strings read by position, so swapping any line here or in writeToParcel
     * would quietly move one variant's value into another field with no error.
     */
    protected UserThumb(Parcel in) {
        normal = in.readString();
        small = in.readString();
        big = in.readString();
        thumb = in.readString();
    }

    public static final Creator<UserThumb> CREATOR = new Creator<UserThumb>() {
        @Override
        public UserThumb createFromParcel(Parcel in) {
            return new UserThumb(in);
        }

        @Override
        public UserThumb[] newArray(int size) {
            return new UserThumb[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(normal);
        dest.writeString(small);
        dest.writeString(big);
        dest.writeString(thumb);
    }


    public String getNormal() {
        return normal;
    }

    public String getSmall() {
        return small;
    }

    public String getBig() {
        return big;
    }

    public String getThumb() {
        return thumb;
    }
}
