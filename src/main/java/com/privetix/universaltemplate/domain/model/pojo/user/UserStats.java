/*
 * Holds a user's fan count, card count and a fan flag, parceled in the order fansCount, flag,
 * cardCount. The flag is the only field with a setter, so it is the only one that can change after
 * unparceling.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStats implements Parcelable {
    private int fansCount;
    private boolean isFans;
    private int cardCount;

    protected UserStats(Parcel in) {
        fansCount = in.readInt();
        // The boolean travels as one byte: writeToParcel writes 1 or 0, and any byte other than 1
        // reads back as false.
        isFans = in.readByte() == 1;
        cardCount = in.readInt();
    }

    public static final Creator<UserStats> CREATOR = new Creator<UserStats>() {
        @Override
        public UserStats createFromParcel(Parcel in) {
            return new UserStats(in);
        }

        @Override
        public UserStats[] newArray(int size) {
            return new UserStats[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fansCount);
        dest.writeByte((byte) (isFans ? 1 : 0));
        dest.writeInt(cardCount);
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean isFans() {
        return isFans;
    }

    /**
     * Changes only the in-memory flag and leaves fansCount untouched.
     */
    public void setFans(boolean fans) {
        isFans = fans;
    }

    public int getCardCount() {
        return cardCount;
    }
}
