/*
 * Keeps two link strings, home and mobileHome, and moves them through a Parcel in that order.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserUrl implements Parcelable {
    private String home;
    private String mobileHome;

    /**
     * Reads home before mobileHome to match writeToParcel. Either may be null, since Parcel writes
     * and reads null strings as-is.
     */
    protected UserUrl(Parcel in) {
        home = in.readString();
        mobileHome = in.readString();
    }

    public static final Creator<UserUrl> CREATOR = new Creator<UserUrl>() {
        @Override
        public UserUrl createFromParcel(Parcel in) {
            return new UserUrl(in);
        }

        @Override
        public UserUrl[] newArray(int size) {
            return new UserUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(home);
        dest.writeString(mobileHome);
    }


    public String getHome() {
        return home;
    }

    public String getMobileHome() {
        return mobileHome;
    }
}
