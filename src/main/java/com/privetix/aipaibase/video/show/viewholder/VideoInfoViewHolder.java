/*
 * Binds the video info row and routes its taps. The constructor lays out the tool buttons as a
 * horizontal list and spaces them with GiftSpaceDecoration. It also gives the title a listener
 * built from this holder. bind stores callback and videoInfo on the holder, fills the texts,
 * attaches a game-zone listener and gives the button list a new IconAdapter. The share button
 * reads videoInfo only at tap time, through ShareHandler, so bind must run before any share
 * starts.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.share.constants.ShareWindowType;
import com.privetix.aipaibase.share.video.VideoShareHelper;
import com.privetix.aipaibase.video.domain.entity.ButtonIcon;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailCallback;
import com.privetix.aipaiupdate.update.util.DensityUtils;

import java.util.List;

/**
 * Row 257: title, author, plays, the game zone, the description (shown on tap) and the tool
 * buttons (flower, reward, gift, share) with their totals.
 */
public class VideoInfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same object as activity. IconAdapter inflates its buttons from it.
     */
    final Context context;
    final Activity activity;
    /**
     * Replaced on every bind and null until the first one.
     */
    VideoDetailCallback callback;
    /**
     * Read by ShareHandler when the share sheet opens, so it always reflects the latest bind.
     */
    VideoInfo videoInfo;
    private final TextView titleView;
    private final TextView authorView;
    private final TextView playsView;
    private final TextView gameZoneView;
    private final TextView descView;
    private final RecyclerView iconsView;

    public VideoInfoViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_info, parent, false));
        this.activity = activity;
        context = activity;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        authorView = (TextView) itemView.findViewById(R.id.tv_author);
        playsView = (TextView) itemView.findViewById(R.id.tv_plays);
        gameZoneView = (TextView) itemView.findViewById(R.id.tv_game_zone);
        descView = (TextView) itemView.findViewById(R.id.tv_desc);
        iconsView = (RecyclerView) itemView.findViewById(R.id.rv_tool_icons);
        iconsView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The width passed is the screen width minus 24 dp. For example, a 1080-pixel-wide screen
        // at density 3 passes about 1080 - 72 = 1008.
        iconsView.addItemDecoration(new GiftSpaceDecoration(this,
                activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(activity, 24)));
        titleView.setOnClickListener(DetailClickListener.create(this));
    }

    public void bind(VideoDetailEntity entity, int sourceType, VideoInfo videoInfo, VideoDetailCallback callback) {
        this.callback = callback;
        this.videoInfo = videoInfo;
        VideoDetailEntity.VideoToolItem item = entity.videoToolItem;
        titleView.setText(item.videoTitle);
        // The publish time is added after a separator only when present, so a null or empty time
        // leaves just the author.
        authorView.setText(item.author + (TextUtils.isEmpty(item.publishTime) ? "" : " · " + item.publishTime));
        playsView.setText(item.videoLookTimes + "次播放");
        gameZoneView.setText(item.gameZone);
        // A new listener is made on each bind with this holder and the current entity, so it never
        // refers to an earlier row's data.
        gameZoneView.setOnClickListener(new ToolItemClickListener(this, entity));
        descView.setText(item.videoDesc);
        // A new adapter on each bind replaces the previous buttons. A null buttonIcon list shows
        // no buttons, because getItemCount returns 0.
        iconsView.setAdapter(new IconAdapter(item.buttonIcon));
    }

    /** Shows or hides the description. */
    void onDetailClick(View view) {
        // Only VISIBLE counts as shown, so a description that is INVISIBLE becomes VISIBLE on the
        // next tap.
        descView.setVisibility(descView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Opens the game zone's page. */
    void onToolItemClick(VideoDetailEntity.VideoToolItem item) {
        // Nothing happens when gameUrl is null or empty. Otherwise the URL is handed to whatever
        // app handles ACTION_VIEW.
        if (!TextUtils.isEmpty(item.gameUrl)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.gameUrl)));
        }
    }

    /** Opens the share sheet; a share updates the page through callback. */
    static class ShareHandler {
        final VideoInfoViewHolder owner;

        ShareHandler(VideoInfoViewHolder owner) {
            this.owner = owner;
        }

        void share() {
            // Passes 0 and the normal window type to the helper, along with a ShareCallback built
            // from this handler to receive the result.
            VideoShareHelper.showVideoShareDialog(owner.activity, owner.videoInfo, 0, ShareWindowType.NORMAL,
                    new ShareCallback(this));
        }
    }

    /** The tool buttons; the share button (type 4) opens the share sheet. */
    private class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<ButtonIcon> icons;

        IconAdapter(List<ButtonIcon> icons) {
            this.icons = icons;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_video_detail_tool_icon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ButtonIcon icon = icons.get(position);
            ((TextView) holder.itemView).setText(icon.name + "\n" + (long) icon.total);
            // Only type 4 gets a listener. Every other type is given null, which also clears a
            // listener left on a recycled holder.
            holder.itemView.setOnClickListener(icon.type == 4 ? v -> new ShareHandler(VideoInfoViewHolder.this).share() : null);
        }

        @Override
        public int getItemCount() {
            return icons == null ? 0 : icons.size();
        }
    }
}
