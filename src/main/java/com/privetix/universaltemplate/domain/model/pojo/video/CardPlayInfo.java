/*
 * Bundles five strings for a video card (flv with its 720 and 1080 variants, a url and hyId) as a
 * Parcelable. The public no-arg constructor leaves every field null, and with no setters such an
 * instance only reports nulls. Filled instances come from the parcel constructor through CREATOR.
 */
package com.privetix.universaltemplate.domain.model.pojo.video;

import android.os.Parcel;
import android.os.Parcelable;

public class CardPlayInfo implements Parcelable {
    private String flv;
    private String flv720;
    private String flv1080;
    private String url;
    private String hyId;

    public CardPlayInfo() {
    }

    /**
     * Reads flv, flv720, flv1080, url, hyId, which must stay identical to the write order in
     * writeToParcel. Since every field is a string, a mismatch would not fail; it would just shift
     * values into the wrong getters.
     */
    protected CardPlayInfo(Parcel in) {
        flv = in.readString();
        flv720 = in.readString();
        flv1080 = in.readString();
        url = in.readString();
        hyId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flv);
        dest.writeString(flv720);
        dest.writeString(flv1080);
        dest.writeString(url);
        dest.writeString(hyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardPlayInfo> CREATOR = new Creator<CardPlayInfo>() {
        @Override
        public CardPlayInfo createFromParcel(Parcel in) {
            return new CardPlayInfo(in);
        }

        @Override
        public CardPlayInfo[] newArray(int size) {
            return new CardPlayInfo[size];
        }
    };

    public String getFlv() {
        return flv;
    }

    public String getFlv720() {
        return flv720;
    }

    public String getFlv1080() {
        return flv1080;
    }

    public String getUrl() {
        return url;
    }

    public String getHyId() {
        return hyId;
    }
}
