/*
 * Plain data that ZoneInteractor builds with Gson from the zone answer's data, matching JSON keys
 * to these private field names. Only isFans has a setter, so follow state can be changed on a
 * loaded zone without loading it again.
 */
package com.privetix.aipaibase.account.domain.entity;

/**
 * A user's zone as the zone answer describes it, and whether the logged-in user is a fan.
 */
public class UserZoneInfo {
    private String bid;
    private String nickname;
    private String userPic;
    private int fans;
    private int follows;
    /**
     * Gson matches the key isFans to this field name, not to the accessor names.
     */
    private boolean isFans;
    private int userType;
    private boolean hasPassword;

    public String getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    /** How many users follow this one. */
    public int getFans() {
        return fans;
    }

    /** How many users this one follows. */
    public int getFollows() {
        return follows;
    }

    /** 1 to 3 for featured and verified users. */
    public int getUserType() {
        return userType;
    }

    /** Whether the user has set a password (users signed in by a third party may not have). */
    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
