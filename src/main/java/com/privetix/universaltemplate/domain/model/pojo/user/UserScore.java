/*
 * Wraps a single score held as a string, so it is parceled and returned as text with no numeric
 * parsing or range checks.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserScore implements Parcelable {
    private String score;

    protected UserScore(Parcel in) {
        // With one field there is no ordering risk, but any field added later must be read here in
        // the same position writeToParcel writes it.
        score = in.readString();
    }

    public static final Creator<UserScore> CREATOR = new Creator<UserScore>() {
        @Override
        public UserScore createFromParcel(Parcel in) {
            return new UserScore(in);
        }

        @Override
        public UserScore[] newArray(int size) {
            return new UserScore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
    }


    public String getScore() {
        return score;
    }
}
