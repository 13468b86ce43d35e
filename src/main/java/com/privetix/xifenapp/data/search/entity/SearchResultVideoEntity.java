/*
 * Video row of the search results, filled by Gson by field name. It has no setters, so the fields
 * are only read after parsing.
 */
package com.privetix.xifenapp.data.search.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A video of the search results with its author's fields.
 */
public class SearchResultVideoEntity {
    private int id;
    private String bid;
    private String title;
    private String thumb;
    private String game;
    private String gameUrl;
    private int click;
    /**
     * The JSON key class is a Java keyword, so SerializedName maps it onto classX.
     */
    @SerializedName("class")
    private int classX;
    private String nickname;
    private String userPic;
    /**
     * Integer rather than int, so a missing user type stays null instead of becoming 0.
     */
    private Integer userType;
    /**
     * A string as received, not a parsed number.
     */
    private String fansCount;

    public int getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGame() {
        return game;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public int getClick() {
        return click;
    }

    public int getClassX() {
        return classX;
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
}
