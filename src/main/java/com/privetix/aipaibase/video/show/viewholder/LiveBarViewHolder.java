/*
 * Shows a horizontally scrolling bar of live items inside the video-detail list. The holder
 * inflates the bar layout and finds its RecyclerView. bindEntity then attaches a fresh horizontal
 * LinearLayoutManager and a new LiveItemAdapter each time it runs.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;

public class LiveBarViewHolder extends RecyclerView.ViewHolder {

  private static class LiveItemViewHolder extends RecyclerView.ViewHolder {

    public LiveItemViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Reports a fixed ten items and binds nothing to them, so every row shows
   * item_video_detail_live_item exactly as inflated.
   */
  private static class LiveItemAdapter extends RecyclerView.Adapter {
    private Activity activity;

    public LiveItemAdapter(Activity activity) {
      this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with the activity's inflater and not attached, so the RecyclerView adds the row
      // and lays it out itself.
      View itemView = LayoutInflater.from(activity)
          .inflate(R.layout.item_video_detail_live_item, parent, false);
      return new LiveItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
      return 10;
    }
  }

  public RecyclerView recyclerView;
  private Activity activity;

  public LiveBarViewHolder(Activity activity, ViewGroup parent) {
    super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_live, parent, false));
    this.activity = activity;

    recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_live_bar);

  }

  /**
   * Every call replaces the layout manager and the adapter, so the scroll position and the item
   * views are rebuilt on each bind.
   */
  public void bindEntity(VideoDetailEntity entity) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    LiveItemAdapter adapter = new LiveItemAdapter(activity);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }
}
