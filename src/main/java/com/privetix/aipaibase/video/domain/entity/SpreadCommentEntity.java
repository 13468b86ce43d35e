/*
 * Models a comment item that carries a spread flag, the comment text, and two nested beans for the
 * author and the related video, all serialized through Android Parcels. Each of the three classes
 * writes its fields in writeToParcel and reads them back in a protected Parcel constructor in the
 * same sequence, and a static CREATOR routes unparcelling through that constructor. The outer
 * class stores the two beans with writeParcelable, which records each bean's class name next to
 * its data. When the outer object is read, the nested CREATORs rebuild the beans.
 */
package com.privetix.aipaibase.video.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpreadCommentEntity implements Parcelable {
    /**
     * Stored as a raw int and parceled with writeInt; the code gives it no fixed range.
     */
    private int isSpread;
    private String comment;
    /**
     * Both nested beans may be null, because writeParcelable writes a null marker for a null value
     * and readParcelable then returns null.
     */
    private UserInfoBean userInfo;
    private VideoInfoBean videoInfo;

    public int getIsSpread() {
        return isSpread;
    }

    public void setIsSpread(int isSpread) {
        this.isSpread = isSpread;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
    }



    /**
     * Holds the author fields: six Strings and two ints. Its Parcel layout is nickname, bid, big,
     * isHr, levelName, levelCss, bidUrl, userType.
     */
    public static class UserInfoBean implements Parcelable {

        private String nickname;
        private String bid;
        private String big;
        private int isHr;
        private String levelName;
        private String levelCss;
        private String bidUrl;
        private int userType;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public int getIsHr() {
            return isHr;
        }

        public void setIsHr(int isHr) {
            this.isHr = isHr;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelCss() {
            return levelCss;
        }

        public void setLevelCss(String levelCss) {
            this.levelCss = levelCss;
        }

        public String getBidUrl() {
            return bidUrl;
        }

        public void setBidUrl(String bidUrl) {
            this.bidUrl = bidUrl;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public UserInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ints and Strings are interleaved here, and the Parcel constructor must read them back
         * with matching read calls in the same order, or every later field is misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.bid);
            dest.writeString(this.big);
            dest.writeInt(this.isHr);
            dest.writeString(this.levelName);
            dest.writeString(this.levelCss);
            dest.writeString(this.bidUrl);
            dest.writeInt(this.userType);
        }

        /**
         * Protected so that callers go through CREATOR or the no-argument constructor; this one
         * assumes the Parcel is positioned at data written by writeToParcel.
         */
        protected UserInfoBean(Parcel in) {
            this.nickname = in.readString();
            this.bid = in.readString();
            this.big = in.readString();
            this.isHr = in.readInt();
            this.levelName = in.readString();
            this.levelCss = in.readString();
            this.bidUrl = in.readString();
            this.userType = in.readInt();
        }

        /**
         * Looked up by readParcelable in the outer class through the class name that
         * writeParcelable stored.
         */
        public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    /**
     * Holds the video fields, all seven of them Strings, including click, which is kept as text
     * and not parsed.
     */
    public static class VideoInfoBean implements Parcelable {

        private String game;
        private String click;
        private String url;
        private String assetBid;
        private String id;
        private String title;
        private String thumbFileName;

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAssetBid() {
            return assetBid;
        }

        public void setAssetBid(String assetBid) {
            this.assetBid = assetBid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbFileName() {
            return thumbFileName;
        }

        public void setThumbFileName(String thumbFileName) {
            this.thumbFileName = thumbFileName;
        }

        public VideoInfoBean() {
        }


        /**
         * Writes all seven Strings in declaration order; the Parcel constructor below reads them
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.game);
            dest.writeString(this.click);
            dest.writeString(this.url);
            dest.writeString(this.assetBid);
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.thumbFileName);
        }

        /**
         * Any reordering here or in writeToParcel silently swaps values between fields, because
         * every field has the same type.
         */
        protected VideoInfoBean(Parcel in) {
            this.game = in.readString();
            this.click = in.readString();
            this.url = in.readString();
            this.assetBid = in.readString();
            this.id = in.readString();
            this.title = in.readString();
            this.thumbFileName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's readParcelable to turn the stored bytes back into a
         * VideoInfoBean.
         */
        public static final Parcelable.Creator<VideoInfoBean> CREATOR = new Parcelable.Creator<VideoInfoBean>() {
            @Override
            public VideoInfoBean createFromParcel(Parcel source) {
                return new VideoInfoBean(source);
            }

            @Override
            public VideoInfoBean[] newArray(int size) {
                return new VideoInfoBean[size];
            }
        };
    }


    public SpreadCommentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, String, then the two nested Parcelables, and the protected constructor
     * reads back in that same order; each writeParcelable also records the bean's class name so it
     * can be resolved when read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isSpread);
        dest.writeString(this.comment);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.videoInfo, flags);
    }

    /**
     * Reads in the order writeToParcel wrote: the int flag, the comment text, then the two beans.
     */
    protected SpreadCommentEntity(Parcel in) {
        this.isSpread = in.readInt();
        this.comment = in.readString();
        // The bean's class loader is passed so that the class name stored by writeParcelable can
        // be resolved to UserInfoBean and its CREATOR.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.videoInfo = in.readParcelable(VideoInfoBean.class.getClassLoader());
    }

    /**
     * Rebuilds the outer entity, and through it both nested beans, from a Parcel.
     */
    public static final Creator<SpreadCommentEntity> CREATOR = new Creator<SpreadCommentEntity>() {
        @Override
        public SpreadCommentEntity createFromParcel(Parcel source) {
            return new SpreadCommentEntity(source);
        }

        @Override
        public SpreadCommentEntity[] newArray(int size) {
            return new SpreadCommentEntity[size];
        }
    };
}
