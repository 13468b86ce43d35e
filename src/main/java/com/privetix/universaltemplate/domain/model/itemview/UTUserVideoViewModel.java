/*
 * A data holder for items whose templateViewId is item_hot_video, item_production or
 * item_star_list. It carries the video's card and thumbnail along with the user's profile,
 * thumbnail, stats, detail and authentication data. Everything except right is read from template
 * JSON and only read afterwards.
 */
package com.privetix.universaltemplate.domain.model.itemview;

import com.privetix.universaltemplate.domain.model.pojo.user.User;
import com.privetix.universaltemplate.domain.model.pojo.user.UserAuthentic;
import com.privetix.universaltemplate.domain.model.pojo.user.UserDetail;
import com.privetix.universaltemplate.domain.model.pojo.user.UserStats;
import com.privetix.universaltemplate.domain.model.pojo.user.UserThumb;
import com.privetix.universaltemplate.domain.model.pojo.video.Card;
import com.privetix.universaltemplate.domain.model.pojo.video.CardThumb;

/**
 * A user with a video of his: hot video cards, the ranking and the star list. right tells on which
 * side a hot video card puts the avatar.
 */
public class UTUserVideoViewModel extends UTViewModel {
    private Card card;
    private CardThumb cardThumb;
    private User user;
    private UserThumb userThumb;
    private UserStats userStats;
    private UserDetail userDetail;
    private UserAuthentic userAuthentic;
    /**
     * transient makes Gson skip right, so template JSON never sets it; it stays false until
     * setRight is called and is dropped on any further serialization.
     */
    private transient boolean right;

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

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public UserAuthentic getUserAuthentic() {
        return userAuthentic;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
