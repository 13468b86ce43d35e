/*
 * Carries a user's authentication record as a read-only Parcelable: an id, type and status codes,
 * two text fields, an int time value and a list of tag strings. There is no public constructor and
 * no setters, so values are fixed once read from a parcel through CREATOR.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserAuthentic implements Parcelable {
    private int bid;
    private int type;
    private int status;
    private String adwords;
    private String realname;
    private int addTime;
    private List<String> tag;

    /**
     * Field order must mirror writeToParcel exactly, because ints and strings are read
     * positionally. The tag list comes back as a new ArrayList, and a null list written by
     * writeStringList reads back as null.
     */
    protected UserAuthentic(Parcel in) {
        bid = in.readInt();
        type = in.readInt();
        status = in.readInt();
        adwords = in.readString();
        realname = in.readString();
        addTime = in.readInt();
        tag = in.createStringArrayList();
    }

    public static final Creator<UserAuthentic> CREATOR = new Creator<UserAuthentic>() {
        @Override
        public UserAuthentic createFromParcel(Parcel in) {
            return new UserAuthentic(in);
        }

        @Override
        public UserAuthentic[] newArray(int size) {
            return new UserAuthentic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bid);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(adwords);
        dest.writeString(realname);
        dest.writeInt(addTime);
        dest.writeStringList(tag);
    }


    public int getBid() {
        return bid;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAdwords() {
        return adwords;
    }

    public String getRealname() {
        return realname;
    }

    public int getAddTime() {
        return addTime;
    }

    public List<String> getTag() {
        return tag;
    }
}
