/*
 * Holds five thumbnail variants for a card as strings (big, thumb, size400, size800 and
 * size800Fix) and parcels them in that order. Getters only return what was read, and there are no
 * setters.
 */
package com.privetix.universaltemplate.domain.model.pojo.video;

import android.os.Parcel;
import android.os.Parcelable;

public class CardThumb implements Parcelable{
    private String big;
    private String thumb;
    private String size400;
    private String size800;
    private String size800Fix;

    /**
     * Leaves all five fields null. Because no setters exist, every getter on such an instance
     * returns null.
     */
    public CardThumb() {
    }

    /**
     * Reads the five strings by position in the same order writeToParcel writes them. Reordering
     * either method would swap size variants silently, because a string in the wrong slot raises
     * no error.
     */
    protected CardThumb(Parcel in) {
        big = in.readString();
        thumb = in.readString();
        size400 = in.readString();
        size800 = in.readString();
        size800Fix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(big);
        dest.writeString(thumb);
        dest.writeString(size400);
        dest.writeString(size800);
        dest.writeString(size800Fix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardThumb> CREATOR = new Creator<CardThumb>() {
        @Override
        public CardThumb createFromParcel(Parcel in) {
            return new CardThumb(in);
        }

        @Override
        public CardThumb[] newArray(int size) {
            return new CardThumb[size];
        }
    };

    public String getBig() {
        return big;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSize400() {
        return size400;
    }

    public String getSize800() {
        return size800;
    }

    public String getSize800Fix() {
        return size800Fix;
    }
}
