/*
 * Pairs a VideoModel card with a detail string, nesting the card's own Parcelable form inside this
 * one's parcel.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.universaltemplate.domain.model.pojo.video.VideoModel;

public class UserDetail implements Parcelable {
   private VideoModel newCard;
   private String detail;

    protected UserDetail(Parcel in) {
        // The card is read first to match writeToParcel. VideoModel's class loader lets Parcel
        // locate its CREATOR, and a null card written by writeParcelable reads back as null.
        newCard = in.readParcelable(VideoModel.class.getClassLoader());
        detail = in.readString();
    }

    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel in) {
            return new UserDetail(in);
        }

        @Override
        public UserDetail[] newArray(int size) {
            return new UserDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(newCard, flags);
        dest.writeString(detail);
    }


    public VideoModel getNewCard() {
        return newCard;
    }

    public String getDetail() {
        return detail;
    }
}
