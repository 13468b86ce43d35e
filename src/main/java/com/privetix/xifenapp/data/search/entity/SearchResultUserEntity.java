/*
 * Holds one user row of the search results. Only isFans can change after the object is filled,
 * through setIsFans, so the follow state can be updated in place.
 */
package com.privetix.xifenapp.data.search.entity;

/**
 * A user of the search results; isFans tells whether the logged-in user follows them.
 */
public class SearchResultUserEntity {
    private String bid;
    private String nickname;
    private String userPic;
    /**
     * Boxed, so it may be null when no user type was set.
     */
    private Integer userType;
    /**
     * Kept as a string, so it is shown as received rather than parsed.
     */
    private String fansCount;
    private boolean isFans;

    public String getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getFansCount() {
        return fansCount;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
