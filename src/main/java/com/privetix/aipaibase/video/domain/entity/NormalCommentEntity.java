/*
 * Holds one comment read from the server's JSON, possibly nesting the comment it replies to.
 * setParseJson reads every field with opt getters, so missing keys become empty strings or zeros.
 * It builds the quoted reply recursively from a nested "reply" object, and marks an unusable
 * comment by returning null.
 */
package com.privetix.aipaibase.video.domain.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A comment: its author, text, likes and the comment it quotes (reply).
 */
public class NormalCommentEntity {
    public String id;
    public String bid;
    public String nick;
    public String userPic;
    public String comment;
    public long time;
    /** 1 for a comment just posted from this device. */
    public int type;
    public int likeNum;
    /**
     * Stays null when the JSON has no reply object. When present it is parsed the same way, so
     * nesting goes as deep as the JSON does.
     */
    public NormalCommentEntity replyNormalCommentEntity;
    /**
     * Not part of the JSON; set by whatever displays the comment.
     */
    private IClickSpanListener commentClickListener;

    public NormalCommentEntity() {
    }

    public NormalCommentEntity(JSONObject json) {
        setParseJson(json);
    }

    /**
     * Fills this from the server's comment object; null when it has no id.
     */
    public NormalCommentEntity setParseJson(JSONObject json) {
        id = json.optString("id");
        bid = json.optString("bid");
        nick = json.optString("nick");
        userPic = json.optString("userPic");
        comment = json.optString("comment");
        time = json.optLong("time");
        likeNum = json.optInt("likeNum");
        JSONObject reply = json.optJSONObject("reply");
        if (reply != null) {
            // The nested reply is built through the JSON constructor, which discards
            // setParseJson's result, so a reply without an id is still kept.
            replyNormalCommentEntity = new NormalCommentEntity(reply);
        }
        // The fields stay filled even when null is returned. Only callers that use this return
        // value, rather than the constructor, drop comments with a missing or empty id.
        return TextUtils.isEmpty(id) ? null : this;
    }

    public void setCommentClickListener(IClickSpanListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public IClickSpanListener getCommentClickListener() {
        return commentClickListener;
    }
}
