/*
 * A read-only holder that TemplateManager fills from template JSON when templateViewId is
 * item_idol_dynamic. It pairs the post with its card and thumbnails and with its author's user
 * data and stats.
 */
package com.privetix.universaltemplate.domain.model.itemview;

import com.privetix.universaltemplate.domain.model.pojo.user.User;
import com.privetix.universaltemplate.domain.model.pojo.user.UserStats;
import com.privetix.universaltemplate.domain.model.pojo.user.UserThumb;
import com.privetix.universaltemplate.domain.model.pojo.video.Card;
import com.privetix.universaltemplate.domain.model.pojo.video.CardThumb;

/**
 * A post of an idol: text only (dynamicType 0) or with a video.
 */
public class UTIdolDynamicViewModel extends UTViewModel {
    /**
     * card and cardThumb describe the video that a post with a nonzero dynamicType carries.
     */
    private Card card;
    private CardThumb cardThumb;
    /**
     * user, userThumb and userStats all describe the poster.
     */
    private User user;
    private UserThumb userThumb;
    private UserStats userStats;
    private String dynamicContent;
    private int dynamicType;

    public Card getCard() {
        return card;
    }

    public CardThumb getCardThumb() {
        return cardThumb;
    }

    public User getUser() {
        return user;
    }

    public UserThumb getUserThumb() {
        return userThumb;
    }

    public UserStats getUserStats() {
        return userStats;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public int getDynamicType() {
        return dynamicType;
    }
}
