/*
 * Rebuilds the list of recommended videos on each bind, inflating one text row per entry in the
 * entity's recommend array. Each row shows the title above the uploader's nickname, and a tap
 * opens that video's id through FeedbackLauncher.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.util.FeedbackLauncher;

/**
 * Row 259: the recommended videos; a tap opens one.
 */
public class VideoDescViewHolder extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final LinearLayout listView;

    public VideoDescViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_recommend, parent, false));
        this.activity = activity;
        listView = (LinearLayout) itemView.findViewById(R.id.ll_recommend);
    }

    public void bind(VideoDetailEntity entity, VideoInfo videoInfo) {
        // Clearing first matters because holders are recycled. Without it, rows from an earlier
        // bind would stay and the list would keep growing.
        listView.removeAllViews();
        for (final VideoInfo video : entity.videoRecommendArray) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_detail_recommend_video, listView, false);
            row.setText(video.title + "\n" + video.nickname);
            // video is final and captured on each iteration, so each row opens its own id.
            row.setOnClickListener(v -> FeedbackLauncher.openVideo(activity, video.id));
            listView.addView(row);
        }
    }
}
