/*
 * Turns one page of comments from JSON into list rows and hands them to the presenter's assembly
 * step. On page 1 it puts top comments first, mixes in spread entries and adds a head row carrying
 * the total in front. Later pages pass through as extra rows. The rows are left in
 * presenter.videoItems, which assembleIfReady consumes and clears.
 */
package com.privetix.aipaibase.video.show.presenter;

import com.privetix.aipaibase.video.comment.CommentModel;
import com.privetix.aipaibase.video.domain.entity.PlayerCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentListCallback implements CommentModel.Callback {
    final VideoDetailPresenter presenter;

    CommentListCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCommentsLoaded(String json) {
        try {
            JSONObject para = new JSONObject(json);

            int page = para.optInt("page");
            presenter.commentTotal = para.optInt("total");
            // A missing total reads as 0 and a negative one is clamped to 0. The head row and
            // later inserts count from this value.
            presenter.commentTotal = presenter.commentTotal > 0 ? presenter.commentTotal : 0;

            JSONArray comments = para.optJSONArray("list");
            JSONArray godComment = para.optJSONArray("topComment");

            List<PlayerCommentEntity> commentEntities = presenter.parseComments(comments);
            List<PlayerCommentEntity> topCommentEntities = presenter.parseComments(godComment);

            // 处理含神评论的情况
            int godCommentSize = topCommentEntities.size();

            // 第一页整理spread信息
            if (page == 1) {

                // Top comments go first, so the first godCommentSize entries are exactly the ones
                // buildCommentItems flags.
                commentEntities.addAll(0, topCommentEntities);

                // spread 生成
                presenter.setSpreadComments(para.optJSONArray("spreadList"));
                // Spreads must be stored before insertion. Their positions are offset past the top
                // comments.
                presenter.insertSpreadComments(commentEntities, godCommentSize);
            }

            // 转换为列表条目
            ArrayList<VideoDetailEntity> entities = presenter.buildCommentItems(commentEntities, godCommentSize);
            if (page == 1) { // 第一页下添加条目
                VideoDetailEntity headItem = new VideoDetailEntity();
                headItem.videoItemType = 262;
                headItem.videoCommentHead = new VideoDetailEntity.VideoCommentHead();
                headItem.videoCommentHead.commentNum = presenter.commentTotal;
                entities.add(0, headItem);
            }
            presenter.loadingMore = false;

            presenter.videoItems = new ArrayList<>();
            presenter.videoItems.addAll(entities);
            if (page == 1) {
                // Page 1 (type 4) waits for the three video detail replies. Later pages are shown
                // at once through the loadComment false path.
                presenter.assembleIfReady(4, true);
            } else {
                presenter.assembleIfReady(4, false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed page shows the load-failed state, and videoItems keeps its previous
            // value.
            presenter.view.showLoadFailed();
        }
    }

    @Override
    public void onCommentsFailed(String errorMsg) {
        presenter.view.showLoadFailed();
    }
}
