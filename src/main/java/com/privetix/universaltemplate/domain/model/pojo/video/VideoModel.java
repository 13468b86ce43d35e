/*
 * Wraps one Card and carries it through parcels by nesting the Card's own parcel form.
 */
package com.privetix.universaltemplate.domain.model.pojo.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video as a user's newest card.
 */
public class VideoModel implements Parcelable {
    private Card card;

    protected VideoModel(Parcel in) {
        // Card's class loader lets readParcelable find Card.CREATOR; writeParcelable stores the
        // class name ahead of the card, and a null card reads back as null.
        card = in.readParcelable(Card.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(card, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public Card getCard() {
        return card;
    }
}
