/*
 * A plain holder, filled from JSON, of a user's bid, nickname and the numeric type, status and
 * gender codes. It has getters only, so callers cannot change the values.
 */
package com.privetix.universaltemplate.domain.model.pojo.user;

/**
 * A user as the template lists show him: status 1 is verified, type 1 with it a verified star;
 * gender 1 is male.
 */
public class User {
    private String bid;
    private String nickname;
    private int type;
    private int status;
    private int gender;

    public String getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getGender() {
        return gender;
    }
}
