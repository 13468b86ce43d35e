/*
 * A flat holder of a game's download data. Its fields are public and default to null or 0, so
 * readers must handle missing values themselves.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * A downloadable game as the server describes it.
 */
public class GameDownload {
    public String id;
    public String name;
    public String gameid;
    public String downurlAndroid;
    public String icon;
    public String filesize;
    public String category;
    public String apkUrl;
    public String appId;
    public String versionCode;
    public String packageName;
    public String stat_url;
    public String url;
    public String cid;
    public String detail;
    public String zhwDownloadUrl;
    public int download_type;
    public int is_yyb;
    public int status;
    public int isZhw;
    public int coin;
}
