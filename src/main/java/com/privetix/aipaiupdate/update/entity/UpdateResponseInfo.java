/*
 * Serializable so it can travel as an intent extra; UpdateActivity reads it under the key
 * update_response_entity. Only versionName has a setter; url and md5 are read-only here.
 */
package com.privetix.aipaiupdate.update.entity;

import java.io.Serializable;

/**
 * The server's update info: the newest version's name (its last dotted part is its version code),
 * the APK's url and the APK's MD5.
 */
public class UpdateResponseInfo implements Serializable {
    private String versionName;
    private String url;
    private String md5;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
