package com.privetix.aipaibase.account.domain.entity;

/**
 * The logged-in user as the login answer's "user" object describes it.
 */
public class UserBasicInfo {
    private String bid;
    private String nickname;
    private String status;
    private String flower;
    private char vip;
    private String big;
    private String normal;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** "-2" for a frozen account. */
    public String getStatus() {
        return status;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    public void setVip(char vip) {
        this.vip = vip;
    }

    /** The large avatar's url. */
    public String getBig() {
        return big;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }
}
