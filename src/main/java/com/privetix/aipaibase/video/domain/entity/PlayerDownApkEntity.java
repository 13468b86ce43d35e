/*
 * Holds the details of one downloadable app package and carries them between Android components as
 * a Parcelable. The GameDownload constructor copies that object field by field and turns its text
 * versionCode into an int. The Parcel constructor rebuilds an instance by reading the 22 fields
 * back in the same order and with the same types that writeToParcel writes them, so the two lists
 * must be edited together. downloadUrl is not copied from GameDownload and keeps its default
 * unless it is assigned directly or read from a Parcel.
 */
package com.privetix.aipaibase.video.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PlayerDownApkEntity implements Parcelable {
    public String appInfoId;
    public String appName;
    public String gameid;
    public String downurlAndroid;
    public String logo;
    public String size;
    public String category;
    public String downloadUrl;
    public int download_type;
    /**
     * The defaults of 0 here and 1 for status stay in place only with the no-argument constructor;
     * the other two constructors overwrite both fields.
     */
    public int is_yyb = 0;
    public String apkUrl;
    public String appId;
    public int versionCode;
    public String packageName;
    public String stat_url;
    public int status = 1;
    public String url;
    public String cid;
    public String detail;
    public int isZhw;
    public int coin;
    public String zhwDownloadUrl;


    public PlayerDownApkEntity(GameDownload gameDownload) {
        this.appInfoId = gameDownload.id;
        this.appName = gameDownload.name;
        this.gameid = gameDownload.gameid;
        this.downurlAndroid = gameDownload.downurlAndroid;
        this.logo = gameDownload.icon;
        this.size = gameDownload.filesize;
        this.category = gameDownload.category;
        this.download_type = gameDownload.download_type;
        this.is_yyb = gameDownload.is_yyb;
        this.apkUrl =gameDownload.apkUrl;
        this.appId = gameDownload.appId;
        // Null or empty text becomes 0 and any other text is parsed, so "12" gives 12, while text
        // that is not a whole number throws NumberFormatException from Integer.valueOf.
        this.versionCode = TextUtils.isEmpty(gameDownload.versionCode)?0:Integer.valueOf(gameDownload.versionCode);
        this.packageName = gameDownload.packageName;
        this.stat_url = gameDownload.stat_url;
        this.status = gameDownload.status;
        this.url = gameDownload.url;
        this.cid = gameDownload.cid;
        this.detail = gameDownload.detail;
        this.isZhw = gameDownload.isZhw;
        this.coin = gameDownload.coin;
        this.zhwDownloadUrl = gameDownload.zhwDownloadUrl;
    }

    public PlayerDownApkEntity() {
    }

    /**
     * Each read must match writeToParcel in position and type (readString for writeString, readInt
     * for writeInt); one mismatch shifts every later field and corrupts the rest of the object.
     */
    public PlayerDownApkEntity(Parcel in) {
        appInfoId = in.readString();
        appName = in.readString();
        gameid = in.readString();
        downurlAndroid = in.readString();
        logo = in.readString();
        size = in.readString();
        category = in.readString();
        downloadUrl = in.readString();
        download_type = in.readInt();
        is_yyb = in.readInt();
        apkUrl = in.readString();
        appId = in.readString();
        versionCode = in.readInt();
        packageName = in.readString();
        stat_url = in.readString();
        status = in.readInt();
        url = in.readString();
        cid = in.readString();
        detail = in.readString();
        isZhw = in.readInt();
        coin = in.readInt();
        zhwDownloadUrl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel, and it
     * routes every instance through the Parcel constructor.
     */
    public static final Creator<PlayerDownApkEntity> CREATOR = new Creator<PlayerDownApkEntity>() {
        @Override
        public PlayerDownApkEntity createFromParcel(Parcel in) {
            return new PlayerDownApkEntity(in);
        }

        @Override
        public PlayerDownApkEntity[] newArray(int size) {
            return new PlayerDownApkEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, with ints and Strings
     * interleaved exactly as declared; the flags argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appInfoId);
        parcel.writeString(appName);
        parcel.writeString(gameid);
        parcel.writeString(downurlAndroid);
        parcel.writeString(logo);
        parcel.writeString(size);
        parcel.writeString(category);
        parcel.writeString(downloadUrl);
        parcel.writeInt(download_type);
        parcel.writeInt(is_yyb);
        parcel.writeString(apkUrl);
        parcel.writeString(appId);
        parcel.writeInt(versionCode);
        parcel.writeString(packageName);
        parcel.writeString(stat_url);
        parcel.writeInt(status);
        parcel.writeString(url);
        parcel.writeString(cid);
        parcel.writeString(detail);
        parcel.writeInt(isZhw);
        parcel.writeInt(coin);
        parcel.writeString(zhwDownloadUrl);
    }
}
