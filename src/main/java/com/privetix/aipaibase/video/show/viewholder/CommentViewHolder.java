/*
 * Binds one comment row and wires its two text views for taps and long presses. The constructor
 * inflates the row and finds its views. It installs a movement method so that ClickableSpans get
 * taps, and it routes long-press selection from both texts to copy. bind fills the avatar,
 * nickname, time and god markers from the entity. It renders the comment and any quoted reply
 * through EmoticonsHelper with a span covering the whole text. A tap on a span calls that comment
 * entity's own click listener, so the listener must be set on the entity before the user taps.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.show.action.VideoDetailAdapter;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailCallback;
import com.privetix.aipaibase.video.ui.SelectableCheckedTextView;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.aipaikeyboard.emoticon.EmoticonsHelper;

/**
 * Row 263, a comment: author, time, likes, the text and the quoted comment it answers; god
 * comments are marked. A tap on a text checks it, a long press copies it.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    public SelectableCheckedTextView commentToggle;
    public SelectableCheckedTextView replyToggle;
    public TextView likeButton;
    private final Activity activity;
    private final ImageView avatarView;
    private final TextView nickView;
    private final TextView timeView;
    private final View godLabel;
    private final View godEnd;

    public CommentViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_comment, parent, false));
        this.activity = activity;
        commentToggle = (SelectableCheckedTextView) itemView.findViewById(R.id.ctv_comment);
        replyToggle = (SelectableCheckedTextView) itemView.findViewById(R.id.ctv_reply);
        likeButton = (TextView) itemView.findViewById(R.id.tv_like);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        nickView = (TextView) itemView.findViewById(R.id.tv_nick);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        godLabel = itemView.findViewById(R.id.tv_god_label);
        godEnd = itemView.findViewById(R.id.tv_god_end);
        // Without a movement method the ClickableSpan built in clickable would never receive taps,
        // so both toggles need one.
        commentToggle.setMovementMethod(LinkMovementMethod.getInstance());
        replyToggle.setMovementMethod(LinkMovementMethod.getInstance());
        // Both texts report long-press selections to copy, which puts the text on the clipboard.
        commentToggle.setOnTextSelectedListener(this::copy);
        replyToggle.setOnTextSelectedListener(this::copy);
    }

    public void bind(VideoDetailEntity entity, int position, VideoDetailAdapter adapter, VideoDetailCallback callback) {
        NormalCommentEntity comment = entity.normalCommentEntity;
        AppComponent.getInstance().getImageLoader().display(comment.userPic, avatarView, ImageOptions.avatarOptions());
        nickView.setText(comment.nick);
        // The stored time is multiplied by 1000 into the milliseconds that DateFormat.format
        // takes.
        timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", comment.time * 1000));
        // Both markers are set on every bind, because a recycled holder would otherwise keep the
        // previous comment's state.
        godLabel.setVisibility(entity.isGodComment ? View.VISIBLE : View.GONE);
        godEnd.setVisibility(entity.isEndGodComment ? View.VISIBLE : View.GONE);
        // The span is built from this comment's own entity, so a tap on the main text reports this
        // comment and not the one it answers.
        EmoticonsHelper.displayText(commentToggle, comment.comment, clickable(comment.comment, comment));
        NormalCommentEntity reply = comment.replyNormalCommentEntity;
        // Visibility is reset on each bind so that a recycled row does not keep showing an earlier
        // reply.
        replyToggle.setVisibility(reply == null ? View.GONE : View.VISIBLE);
        if (reply != null) {
            // The quoted line is the reply's nickname, a full-width colon, then its text. Its span
            // targets the reply entity, so a tap there fires the reply's listener, not this
            // comment's.
            String text = reply.nick + "：" + reply.comment;
            EmoticonsHelper.displayText(replyToggle, text, clickable(text, reply));
        }
    }

    /** The text, calling the comment's click listener (set after bind) when tapped. */
    private Spannable clickable(String text, final NormalCommentEntity comment) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is fetched at tap time rather than at bind time, so a listener set
                // on the entity after bind still takes effect.
                comment.getCommentClickListener().onClick();
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Stores the text as plain text under the label "comment", then shows a short confirmation
     * toast.
     */
    private void copy(CharSequence text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("comment", text.toString()));
        AppComponent.getInstance().getToaster().showToast(activity, "已复制");
    }
}
