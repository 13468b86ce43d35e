/*
 * Handles the server reply to a posted comment or reply. On code 0 it raises the presenter's
 * comment total, shows a toast and builds one comment row from the returned data. It splices that
 * row into the caller's list just after the comment head row, then tells the view the comment was
 * sent. The list passed in is mutated in place, so the rows the view holds change directly. For
 * replies it also links the new comment to the comment it answers. A nonzero code shows the
 * server's msg as a toast.
 */
package com.privetix.aipaibase.video.show.presenter;

import android.text.TextUtils;

import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.PlayerCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CommentInsertCallback extends HttpResponseHandler {
    final VideoDetailPresenter presenter;
    final String replyId;
    final String content;
    /**
     * Mutated in place: head counts are raised and the new row is inserted. Every element is cast
     * to VideoDetailEntity.
     */
    final ArrayList items;
    /**
     * Chooses how replyId is matched: against a listed row's own comment id, or against the parent
     * that a row already quotes.
     */
    final boolean isFloorReply;

    CommentInsertCallback(
            VideoDetailPresenter presenter, String replyId, String content
            , ArrayList items, boolean isFloorReply) {
        this.presenter = presenter;
        this.replyId = replyId;
        this.content = content;
        this.items = items;
        this.isFloorReply = isFloorReply;
    }

    @Override
    public void onSuccess(String replyString) {
        if (!TextUtils.isEmpty(replyString)) {
            try {
                JSONObject json = new JSONObject(replyString);
                // A missing code reads as -1, so only an explicit 0 counts as success. Any other
                // value goes to the msg toast below.
                if (json.optInt("code", -1) == 0) { // 成功
                    //发送成功
                    presenter.commentTotal++;
                    if (TextUtils.isEmpty(replyId))presenter.view.showToast("评论成功");
                    else presenter.view.showToast("回复成功");
                    // The json variable is reused for the data object. When data is absent the
                    // list is left unchanged, but onCommentSent still runs.
                    json = json.optJSONObject("data");
                    // 计算添加评论的插入位置
                    if (json != null) {
                        // 这里为了调用统一集合需要转换为集合数据，产生一个新的集合
                        List<PlayerCommentEntity> entities = new ArrayList<PlayerCommentEntity>();
                        // 同时保存原先数据还是插入数据
                        PlayerCommentEntity commentSuccessEntity = new PlayerCommentEntity();
                        NormalCommentEntity comment = new NormalCommentEntity(json);
                        comment.type = 1; // 发表后类型为1
                        if (!TextUtils.isEmpty(replyId)) {
                            // For replies, the text the user typed replaces the comment text
                            // parsed from the response.
                            comment.comment = content;
                            // 在这里找到
                            for (int i = 0; i < items.size(); i++) {
                                VideoDetailEntity entity = (VideoDetailEntity) items.get(i);
                                // A floor reply makes the matching row's comment the quoted
                                // parent. Otherwise replyId is compared with the parent a row
                                // already quotes, and that parent is reused. The loop never
                                // breaks, so the last match wins.
                                if (entity.videoItemType == 263 && isFloorReply && replyId.equals(entity.normalCommentEntity.id)) {// 楼中楼的回复评论相关
                                    comment.replyNormalCommentEntity = entity.normalCommentEntity;
                                } else if (entity.videoItemType == 263 && !isFloorReply) { // 查询数据
                                    if (entity.normalCommentEntity.replyNormalCommentEntity != null
                                            && replyId.equals(entity.normalCommentEntity.replyNormalCommentEntity.id)) {
                                        comment.replyNormalCommentEntity = entity.normalCommentEntity.replyNormalCommentEntity;
                                    }
                                }
                            }
                        }
                        commentSuccessEntity.setNormalCommentEntity(comment);
                        entities.add(commentSuccessEntity);
                        //插入数据
                        boolean hasHead = false;
                        int insertIndex = 0;
                        // Every head row (type 262) has its count raised, and insertIndex ends at
                        // the last head found. Example: a head at index 0 gives an insert at 1;
                        // with no head the insert is at 0, the top of the list.
                        for (int i = 0; i < items.size(); i++) {
                            VideoDetailEntity entity = (VideoDetailEntity) items.get(i);
                            if (entity.videoItemType == 262) {
                                entity.videoCommentHead.commentNum++;
                                insertIndex = i;
                                hasHead = true;
                            }
                        }
                        if (hasHead) ++insertIndex;

                        // godCommentSize 0 means the new row is never flagged as a top comment.
                        items.addAll(insertIndex, presenter.buildCommentItems(entities, 0));
                    }
                    presenter.view.onCommentSent();
                } else {// 发送失败
                    presenter.view.showToast(json.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }
}
