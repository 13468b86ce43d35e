/*
 * Drives the video detail screen. It starts four independent loads (main detail, extra detail,
 * direct counters and the first comment page) and merges them once all have arrived. Each callback
 * stores its result in a package field and calls the synchronized assembleIfReady with its own
 * part number. The last arrival builds the row list (user header, tool row, recommendations, then
 * comment rows) and clears the fields. Later comment pages skip merging and go straight to the
 * view. It also checks and posts comments, sends praise and report requests, and builds the
 * comment and spread rows the callbacks use.
 */
package com.privetix.aipaibase.video.show.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.comment.CommentModel;
import com.privetix.aipaibase.video.data.VideoDetailModel;
import com.privetix.aipaibase.video.data.config.VersionConfig;
import com.privetix.aipaibase.video.domain.entity.ButtonIcon;
import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.PlayerCommentEntity;
import com.privetix.aipaibase.video.domain.entity.SpreadCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailDirectEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailView;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.util.LogUtil;
import com.privetix.base.util.NumberUtil;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.designpattern.clean.presenter.Presenter;
import com.privetix.designpattern.clean.view.BaseView;
import com.chalk.kit.http.RequestParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailPresenter implements Presenter {
    @Inject
    Activity activity;
    @Inject
    AccountManager accountManager;

    VideoDetailView view;
    private CommentModel commentModel = null;
    /**
     * Spread entries from the first page. setSpreadComments replaces this list, and
     * insertSpreadComments cuts it to at most three.
     */
    private List<PlayerCommentEntity> hotComments = new ArrayList<PlayerCommentEntity>();

    // 总评论数量
    int commentTotal;
    /**
     * 存储视频相关信息
     */
    VideoDetailNetEntity detailEntity; // 视频详情接口返回数据
    VideoDetailNetEntity extraEntity; // 视频额外接口返回数据
    VideoDetailDirectEntity directEntity; // 直接详情接口数据
    /**
     * Stays null until a comment page arrives. assembleIfReady reads null as "not arrived yet".
     */
    ArrayList<VideoDetailEntity> videoItems; // 评论接口返回数据

    // 是否正在加载更多
    boolean loadingMore = false;
    /**
     * 视频评论相关的回调
     */
    private CommentModel.Callback commentCallback = new CommentListCallback(this);
    private VideoDetailModel videoModel;

    @Inject
    public VideoDetailPresenter() {
        // Built without a URL. loadComments sets the URL before each refresh.
        commentModel = new CommentModel(null, null);
        commentModel.setCallback(commentCallback);
        videoModel = AppComponent.getInstance().getVideoDetailModel();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(BaseView baseView) {
        // The view must be a VideoDetailView, or this cast throws.
        view = (VideoDetailView) baseView;
    }

    public void onWarning(String message) {

    }

    public void onInfo(String message) {
    }

    /**
     * 载入视频详情
     */
    public void loadVideoDetail(String videoId) {
        videoModel.loadVideoDetail(videoId, new VideoDetailCallback(this));
    }

    public void loadVideoExtra(String videoId) {
        videoModel.loadVideoExtra(videoId, new VideoDetailExtraCallback(this));
    }

    public void loadVideoDirect(String videoId) {
        videoModel.loadVideoDirect(videoId, new VideoDetailDirectCallback(this));
    }

    /**
     * 视频数据组装
     *
     * @param loadComment 最后一次请求是鉴定是否需要对评论做相应的处理
     */
    synchronized void assembleIfReady(int type, boolean loadComment) {
        // Later comment pages: the new rows and total go straight to the view, and type and the
        // detail fields are ignored.
        if (!loadComment) {
            view.showMoreComments(videoItems, commentTotal);
            videoItems = null;
            return;
        }
        // Each part checks the other three and returns early if one is still missing. Part 4 skips
        // the videoItems check because its caller has just set it.
        switch (type) {
            case 1:
                if (extraEntity == null || directEntity == null
                        || videoItems == null)
                    return; // 如果没有到齐就暂不组装数据，直接返回
                else {
                    break;
                }
            case 2:
                if (directEntity == null || detailEntity == null
                        || videoItems == null)
                    return; // 如果没有到齐就暂不组装数据，直接返回
                else {
                    break;
                }
            case 3:
                if (extraEntity == null || detailEntity == null
                        || videoItems == null)
                    return; // 如果没有到齐就暂不组装数据，直接返回
                else {
                    break;
                }
            case 4:
                if (detailEntity == null || extraEntity == null
                        || directEntity == null) {
                    return; // 如果没有到齐就暂不组装数据，直接返回
                } else {
                    break;
                }
        }

        // Head text, button icons and recommendations come from the extra response and overwrite
        // the detail's own values.
        detailEntity.videoHeadText = extraEntity.videoHeadText;
        detailEntity.buttonIcon = extraEntity.buttonIcon;
        detailEntity.recommendData = extraEntity.recommendData;

        detailEntity.assetInfo.click = directEntity.click;
        detailEntity.userInfo.fansCount = directEntity.fansCount;
        detailEntity.userInfo.isFans = directEntity.isFans;

        if (detailEntity.buttonIcon != null && detailEntity.buttonIcon.size() > 0) {
            for (ButtonIcon bt : detailEntity.buttonIcon) {
                // Button totals come from the direct strings by type 1 to 4. A string that does
                // not parse gives 0.0.
                if (bt.type == 1) bt.total = NumberUtil.parseDouble(directEntity.flower, 0.0);
                if (bt.type == 2) bt.total = NumberUtil.parseDouble(directEntity.rewardNew, 0.0);
                if (bt.type == 3) bt.total = NumberUtil.parseDouble(directEntity.giftNew, 0.0);
                if (bt.type == 4) bt.total = NumberUtil.parseDouble(directEntity.totalShareNum, 0.0);
            }
        }

        VideoDetailNetEntity video = detailEntity;
        ArrayList<VideoDetailEntity> list = new ArrayList<>();
        VideoDetailEntity entity;

        /**
         * 增加封面头部评论
         */
        entity = new VideoDetailEntity();
        // Row 256: the author header with user info and head text.
        entity.videoItemType = 256;
        entity.videoUserInfo = video.userInfo;
        entity.videoHeadText = video.videoHeadText;
        list.add(entity);

        /**
         * 增加标题Item
         */
        entity = new VideoDetailEntity();
        // Row 257: the tool row with title, author, buttons, game fields, description and view
        // count.
        entity.videoItemType = 257;
        entity.videoToolItem = new VideoDetailEntity.VideoToolItem();
        entity.videoToolItem.gameUrl = video.assetInfo.gameUrl;
        entity.videoToolItem.buttonIcon = video.buttonIcon;
        entity.videoToolItem.videoTitle = video.assetInfo.title;
        entity.videoToolItem.author = video.assetInfo.nickname;
        entity.videoToolItem.gameZone = video.assetInfo.game;
        entity.videoToolItem.publishTime = video.assetInfo.saveTime;
        entity.videoToolItem.videoDesc = video.assetInfo.game;

        if (video.assetInfo.klass == 1) entity.videoToolItem.isClass = true;
        else entity.videoToolItem.isClass = false;

        // For this one gameid the app name fills both game fields; any other gameid uses the game
        // name.
        if ("52350".equals(video.assetInfo.gameid)) { // app 主播
            entity.videoToolItem.gameZone = video.assetInfo.appName;
            entity.videoToolItem.gameName = video.assetInfo.appName;
        } else {
            entity.videoToolItem.gameZone = video.assetInfo.game;
            entity.videoToolItem.gameName = video.assetInfo.game;
        }

        entity.videoToolItem.videoDesc = video.assetInfo.adwords;

        entity.videoToolItem.videoLookTimes = video.assetInfo.click;

        list.add(entity);

        /**
         * 推荐部分
         */
        if (video.recommendData.videoData.recommendData != null && video.recommendData.videoData.recommendData.size() > 0) {
            entity = new VideoDetailEntity();
            entity.videoItemType = 259;
            entity.videoRecommendArray = new ArrayList<>();

            for (int i = 0; i < video.recommendData.videoData.recommendData.size() && i < maxRecommendCount; i++) {
                entity.videoRecommendArray.add(video.recommendData.videoData.recommendData.get(i));
            }
            list.add(entity);
        }

        /**
         * 增加分割部分------评论组装
         */
        list.addAll(videoItems);
        view.showVideoDetail(list, video, commentTotal);

        // All four parts are cleared, so the next load must gather every part again before it
        // shows.
        detailEntity = null;
        extraEntity = null;
        directEntity = null;
        videoItems = null;
    }

    /**
     * 将带参数的php地址转换为静态形式
     */
    public String normalizeUrl(String url) {
        // Example: a/portalApp.php?action=x&mobile=1 becomes a/portalApp_action-x_mobile-1. A URL
        // without .php? is returned unchanged.
        String path = url;
        int index = path.indexOf(".php?");
        if (-1 != index) {
            path = path.substring(0, index) + "_" + path.substring(index + 5).replace('&', '_').replace('=', '-');
        }
        return path;
    }

    /**
     * 载入评论
     *
     * @param videoId 视频id
     */
    public void loadComments(String videoId, boolean refresh) {
        // A refresh sets the comment URL and reloads from the first page. Otherwise the model
        // loads its next page, and a click event is recorded first.
        if (refresh) {
            String url = "http://www.videoportal.example/api/portalApp.php?action=getCommentNew&mobile=1&type=2&spread=0&cid=" + videoId;
            url = normalizeUrl(url);
            commentModel.setUrl(url);
            commentModel.refresh(true);
        } else {
            // 点击加载更多的统计
            ApMobileSDK.newInstance().clickEvent("60000127");
            commentModel.loadMore(true);
        }

    }

    /**
     * 评论赞
     */
    public void praiseComment(CommentPraiseRequest request) {
        videoModel.praiseComment(request, new CommentPraiseCallback(this, request));
    }

    /**
     * 评论发送
     */
    public void sendComment(String content, VideoInfo videoInfo, UserBasicInfo selfInfo, String replyID, final ArrayList<VideoDetailEntity> items, final boolean isFloorReply) {

        // Content is checked trimmed for the minimum and untrimmed for the maximum. Example: "  ab
        // " trims to 2 characters and is rejected as too short. Each failure shows a toast and
        // returns without sending.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            view.showToast("评论内容不能为空");
            return;
        } else if (content.trim().length() < 4) {
            view.showToast("你输入的文字太少");
            return;
        } else if (content.length() > 500) {
            view.showToast("你输入的文字超过了" + 500 + "个");
            return;
        }

        // Holds the metadata fields. If a put fails the error is printed and the request still
        // goes out with the fields added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("cid", videoInfo.id);// 稿件Cid
            json.put("type", "2");
            json.put("word_class", videoInfo.isClass);
            json.put("bid", selfInfo.getBid());
            json.put("sid", selfInfo.getSid());
            json.put("comment", content);
            json.put("asset_bid", videoInfo.bid);
            json.put("asset_gameid", videoInfo.gameid);
            json.put("nick", selfInfo.getNickname());
            // replyID is included only for replies.
            if (!TextUtils.isEmpty(replyID)) json.put("replyID", replyID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String atoken = HttpUtil.getAtoken();
        RequestParams p = HttpUtil.newParams();
        p.put("atoken", atoken);

        p.put("metadata", json.toString());
        p.put("mobile", "1");
        p.put("appver", VersionConfig.getAppVersion()); // 当前版本号
        // The insert callback gets the caller's item list so it can add the new comment row to it.
        HttpUtil.post("https://m.videoportal.example/bus/comment/insert.php", p, new CommentInsertCallback(this, replyID, content, items, isFloorReply));
    }

    /**
     * 评论举报，上传前过滤emoji表情
     */
    public void reportContent(String path, String info) {
        String reportStr = info.replaceAll("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", "");
        RequestParams params = HttpUtil.newParams();
        params.put("info", reportStr);
        params.put("url", path);
        // Logs the full request URL with its parameters before sending.
        LogUtil.info(HttpUtil.buildUrl("http://m.videoportal.example/apps/apps.php?module=report&func=card", params));
        HttpUtil.get("http://m.videoportal.example/apps/apps.php?module=report&func=card", params, new CommentReportCallback(this));
    }

    /**
     * 推荐视频的最大个数
     */
    private static int maxRecommendCount = 20;

    /**
     * Maps each entry to a row: entries with a normal comment become type 263, and the rest become
     * spread rows of type 264. Example: with godCommentSize 2, rows 0 and 1 are top comments and
     * row 1 also ends that group.
     */
    ArrayList<VideoDetailEntity> buildCommentItems(List<PlayerCommentEntity> data, int godCommentSize) {
        ArrayList<VideoDetailEntity> mComments = new ArrayList<>();

        PlayerCommentEntity commentEntity;
        VideoDetailEntity commentItem;

        for (int i = 0; i < data.size(); i++) {
            commentEntity = data.get(i);
            commentItem = new VideoDetailEntity();

            if (commentEntity.getNormalCommentEntity() != null) {
                commentItem.videoItemType = 263;
                commentItem.normalCommentEntity = commentEntity.getNormalCommentEntity();
                // 设置当前Item的位置和列表的数据情况
                if (godCommentSize > 0 && godCommentSize - 1 == i) {
                    commentItem.isEndGodComment = true;
                    commentItem.isGodComment = true;
                } else if (godCommentSize > 0 && godCommentSize - 1 >= i) {
                    commentItem.isGodComment = true;
                }

            } else { // 广告数据
                commentItem.videoItemType = 264;
                commentItem.spreadCommentEntity = commentEntity.getSpreadCommentEntity();
            }

            mComments.add(commentItem);
        }
        return mComments;
    }

    /**
     * 处理spreadList
     *
     * @param data
     * @param extraNum 神评论数量
     * @return insertCount
     */

    final int insertSpreadComments(List<PlayerCommentEntity> data, int extraNum) {
        // Example: 20 entries with extraNum 2 give count 18, so three spreads go in at positions
        // 4, 11 and 16. This assumes hotComments holds at least three entries.
        int insertCount = 0;
        int count = 0;
        int basicCount = 16;
        if (data != null) {
            // count leaves out top comments and is taken before old spreads are removed. Null data
            // gives 0, so nothing is inserted.
            count = data.size() - extraNum;
        }

        if (count > 2 && hotComments != null && hotComments.size() > 0) {
            if (hotComments.size() > 3) {
                hotComments = hotComments.subList(0, 3);
            }
            // Only the first 16 entries, or fewer in a short list, are scanned for spread entries.
            if (data.size() <= basicCount) basicCount = data.size();

            for (int i = 0; i < basicCount; i++) {
                PlayerCommentEntity entity = data.get(i);
                if (entity.getSpreadCommentEntity() != null) {// 删除之前的广告数据
                    // After a removal the index steps back so the entry that moved into this slot
                    // is checked too. basicCount shrinks with the list.
                    data.remove(i);
                    basicCount--;
                    i--;
                }
            }

            // Tiers: 15 or more gives 3 spreads, 10 to 14 gives 2, 3 to 9 gives 1. The result is
            // capped at the number of stored spreads.
            insertCount = 3;
            if (count >= 15) insertCount = 3;
            else if (count >= 10) insertCount = 2;
            else if (count >= 3) insertCount = 1;
            else insertCount = 0;
            insertCount = Math.min(insertCount, hotComments.size());

            int positions[] = null;

            // With three or fewer top comments the spreads sit 2, 9 and 14 rows past them; with
            // more they sit 0, 4 and 9 past. Each position is used on the list as it grows from
            // the earlier inserts.
            if (extraNum <= 3) positions = new int[]{extraNum + 2, extraNum + 9, extraNum + 14};
            else positions = new int[]{extraNum + 0, extraNum + 4, extraNum + 9};

            for (int i = 0; i < insertCount; i++) {
                data.add(positions[i], hotComments.get(i));
            }
        }
        return insertCount;
    }

    /**
     * Keeps the first page's spread entries for insertSpreadComments.
     */
    void setSpreadComments(JSONArray spreadArray) throws JSONException {
        // Each call replaces the stored list. A null array leaves it empty, so no spreads are
        // inserted.
        hotComments = new ArrayList<PlayerCommentEntity>();
        for (int index = 0; spreadArray != null && index < spreadArray.length(); index++) {
            PlayerCommentEntity commentEntity = new PlayerCommentEntity();
            // Each element is turned into a SpreadCommentEntity through Gson and wrapped as a
            // spread entry.
            commentEntity.setSpreadCommentEntity(new Gson().fromJson(spreadArray.getJSONObject(index).toString(), SpreadCommentEntity.class));
            hotComments.add(commentEntity);
        }
    }

    /**
     * 将评论解析为PlayerCommentEntity数据
     *
     * @param commentArray
     * @return commentArray
     */
    ArrayList<PlayerCommentEntity> parseComments(JSONArray commentArray) throws JSONException {

        // A null or empty array gives an empty list. getJSONObject throws if an element is not an
        // object.
        ArrayList<PlayerCommentEntity> mComments = new ArrayList<PlayerCommentEntity>();
        NormalCommentEntity normalCommentEntity;
        PlayerCommentEntity commentEntity;
        if (commentArray != null && commentArray.length() > 0) {
            for (int index = 0; index < commentArray.length(); index++) {
                commentEntity = new PlayerCommentEntity();
                normalCommentEntity = new NormalCommentEntity().setParseJson(commentArray.getJSONObject(index));
                if (normalCommentEntity != null) {
                    commentEntity.setNormalCommentEntity(normalCommentEntity);
                    mComments.add(commentEntity);
                }
            }
        }
        return mComments;
    }
}
