/*
 * A Parcelable video card. writeToParcel and the parcel constructor both use the order id, title,
 * click, comment, and must be changed together.
 */
package com.privetix.universaltemplate.domain.model.pojo.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video card: id, title, play and comment counts.
 */
public class Card implements Parcelable {
    private String id;
    private String title;
    private int click;
    private int comment;

    /**
     * Being protected, this constructor is reachable only from the class and its subclasses; other
     * code gets Cards from CREATOR or from deserialized JSON.
     */
    protected Card(Parcel in) {
        id = in.readString();
        title = in.readString();
        click = in.readInt();
        comment = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(click);
        dest.writeInt(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static field Android looks up when reading a Card from a parcel, as
     * VideoModel does with readParcelable.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getClick() {
        return click;
    }

    public int getComment() {
        return comment;
    }
}
