/*
 * Holds a url pattern and the url last chosen for loading. Parcelling writes the base class's
 * fields first, then url and realUrl, and the constructor reads them back in that same order.
 */
package com.privetix.universaltemplate.domain.model.itemview;

import android.os.Parcel;

/**
 * Stands for the items loaded from url. A "{bid}" in the url is filled per user by getUrlByBid;
 * setRealUrl sets the url actually loaded.
 */
public class UTUrlViewModel extends UTViewModel {
    private String url;
    private String realUrl;

    protected UTUrlViewModel(Parcel in) {
        super(in);
        url = in.readString();
        realUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(realUrl);
    }

    public static final Creator<UTUrlViewModel> CREATOR = new Creator<UTUrlViewModel>() {
        @Override
        public UTUrlViewModel createFromParcel(Parcel in) {
            return new UTUrlViewModel(in);
        }

        @Override
        public UTUrlViewModel[] newArray(int size) {
            return new UTUrlViewModel[size];
        }
    };

    public String getUrlByBid(String bid) {
        // Every "{bid}" is replaced, e.g. "/u/{bid}/v" with bid 42 gives "/u/42/v"; the stored url
        // stays as it was.
        return url.replace("{bid}", bid);
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public String getRealUrl() {
        // Falls back to the raw url until setRealUrl provides one.
        return realUrl != null ? realUrl : url;
    }
}
