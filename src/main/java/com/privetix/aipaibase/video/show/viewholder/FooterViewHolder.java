/*
 * Inflates the footer row from its layout. The row has no data of its own, so bind leaves it as
 * inflated and never reads the entity passed in.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;

/**
 * Row 260, the end of the page: pull up for more comments.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_footer, parent, false));
    }

    public void bind(VideoDetailEntity entity) {
    }
}
