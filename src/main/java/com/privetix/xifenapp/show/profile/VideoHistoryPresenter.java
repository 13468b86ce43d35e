/*
 * Shows locally stored play history in a two-column grid and lets the user select and delete
 * entries. present loads the list from PlayHistoryUtil; if it holds items, it installs the adapter
 * and wires the edit-mode, select-all and delete controls, otherwise it shows the empty state. The
 * presenter and its inner adapter share historyList, selectedVideos and editMode. The adapter
 * reads the selection to draw checked rows, and a tap either toggles selection in edit mode or
 * opens the video. bindView must run before present, because present uses the recycler and state
 * views that bindView stores.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aipaiupdate.update.util.DensityUtils;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.aipaibase.video.util.PlayHistoryUtil;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.base.clean.show.view.StateView;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;
import com.privetix.xifenapp.show.view.profile.VideoHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter层
 */
public class VideoHistoryPresenter extends BasePresenter {

    /**
     * Taken from the view in bindView, where pull-to-refresh is switched off.
     */
    private PullToRefreshRecyclerView refreshView;
    private VideoHistoryAdapter adapter;
    /**
     * Rows the adapter shows, in the order PlayHistoryUtil returns them; when null or empty,
     * present shows the empty state and sets no adapter.
     */
    private List<VideoInfo> historyList;
    private StateView stateView;
    /**
     * When true, item taps toggle selection instead of opening the video; changed only through
     * setEditMode.
     */
    private boolean editMode;
    /**
     * Videos chosen for deletion, matched against historyList with contains and indexOf, so
     * matching follows VideoInfo equality.
     */
    private List<VideoInfo> selectedVideos = new ArrayList<>();

    @Inject
    Activity activity;
    @Inject
    TemplateManager templateManager;


    @Inject
    public VideoHistoryPresenter() {
    }

    @Override
    public void setView(BaseView view) {
        // The cast means any view that is not a VideoHistoryView throws ClassCastException here.
        bindView((VideoHistoryView) view);
    }

    @SuppressWarnings("unchecked")
    public void bindView(VideoHistoryView view) {
        super.setView(view);
        refreshView = view.getRecyclerView();
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        stateView = view.getStateView();
        // Two columns with every item spanning one, so even positions fall in the left column and
        // odd positions in the right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // 表示span为1,即每个item占一个栏格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        refreshView.setLayoutManager(gridLayoutManager);
        refreshView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);//获取项的位置
                int left, right, bottom, top;
                if (itemPosition % 2 == 0) {//顶头格子，获取项位置%2 == 0时，是左边的格子，
                    left = DensityUtils.dip2px(activity, 10f);
                    right = DensityUtils.dip2px(activity, 5f);
                    top = DensityUtils.dip2px(activity, 5f);
                    bottom = DensityUtils.dip2px(activity, 5f);
                    outRect.left = left;
                    outRect.right = right;
                    outRect.top = top;
                    outRect.bottom = bottom;
                } else {
                    left = DensityUtils.dip2px(activity, 5f);
                    right = DensityUtils.dip2px(activity, 10f);
                    top = DensityUtils.dip2px(activity, 5f);
                    bottom = DensityUtils.dip2px(activity, 5f);
                    outRect.left = left;
                    outRect.right = right;
                    outRect.top = top;
                    outRect.bottom = bottom;
                }
                //第一行设置上边距
                if (itemPosition == 0 || itemPosition == 1) {
                    // Positions 0 and 1 make up the first row, so their top grows from 5dp to 10dp
                    // to match the outer edges.
                    top = DensityUtils.dip2px(activity, 10f);
                    outRect.top = top;
                }
                //最后一行设置下边距
                if (itemPosition == state.getItemCount() - 2 || itemPosition == (state.getItemCount() - 1)) {
                    // With an odd count the last row holds one item; the one before it keeps 5dp.
                    if (state.getItemCount() % 2 == 1) {
                        // With 5 items, positions 3 and 4 both pass the outer test; 4 sits alone
                        // in the last row and gets 10dp, while 3 sits in the row above and keeps
                        // 5dp. With 4 items, positions 2 and 3 both get 10dp.
                        if (itemPosition == state.getItemCount() - 2) {
                            bottom = DensityUtils.dip2px(activity, 5f);
                        } else {
                            bottom = DensityUtils.dip2px(activity, 10f);
                        }
                    } else {
                        bottom = DensityUtils.dip2px(activity, 10f);
                    }
                    outRect.bottom = bottom;
                }
            }
        });
    }


    @Override
    public void present() {
        // History is reloaded on each present call; on the empty path the adapter and the edit
        // controls are never set up.
        historyList = PlayHistoryUtil.getHistoryList(activity);
        if (historyList != null && historyList.size() > 0) {
            ((VideoHistoryView) mView).setMenu(R.menu.menu_edit);
            adapter = new VideoHistoryAdapter();
            refreshView.getRefreshableView().setAdapter(adapter);
            ((VideoHistoryView) mView).setEditModeListener(new VideoHistoryFragment.EditModeListener() {
                @Override
                public void onEditModeChanged(boolean editMode) {
                    setEditMode(editMode);
                }
            });
            ((VideoHistoryView) mView).getSelectAllButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAll(v);
                }
            });
            ((VideoHistoryView) mView).getDeleteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSelected(v);
                }
            });
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * Leaving edit mode drops any selection and redraws, so check marks disappear; entering it
     * only sets the flag, and taps then select.
     */
    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode && selectedVideos.size() > 0) {
            // 清空选中的视频
            selectedVideos.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the selection with every history entry, then redraws all rows so each shows its
     * check mark.
     */
    final void selectAll(View v) {
        selectedVideos.clear();
        selectedVideos.addAll(historyList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes each selected video from historyList, tells the adapter which row went away, and
     * deletes the stored record by id. Once the list is empty it shows the empty state, hides the
     * edit bar and clears the menu. With nothing selected it does nothing.
     */
    void deleteSelected(View v) {
        if (selectedVideos.size() > 0) {
            for (VideoInfo delete : selectedVideos) {
                // The index is read before removal so the removal notice names the row that was on
                // screen.
                int index = historyList.indexOf(delete);
                historyList.remove(delete);
                adapter.notifyItemRemoved(index);
                adapter.notifyItemRangeChanged(index, historyList.size());
                PlayHistoryUtil.deleteHistory(activity, delete.id);
            }
            if (historyList == null || historyList.size() <= 0) {
                stateView.showEmpty();
                ((VideoHistoryView) mView).setEditBarVisibility(View.GONE);
                ((VideoHistoryView) mView).setMenu(0);
            }
            // 清空选中的视频
            selectedVideos.clear();
        }
    }


    /**
     * Adapter层
     */
    public class VideoHistoryAdapter extends RecyclerView.Adapter<VideoHistoryViewHolder> {

        @Override
        public void onBindViewHolder(VideoHistoryViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public VideoHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public VideoHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
            return new VideoHistoryViewHolder(
                    View.inflate(activity, R.layout.ut_item_play_history, null));
        }

        /**
         * Loads the cover from item.big and sets the title. Selected rows get a visible check icon
         * and half opacity, others none and full opacity. The click listener captures this item
         * and position.
         */
        public void bindHolder(VideoHistoryViewHolder holder, final int position) {
            final VideoInfo item = getItem(position);
            AppComponentManager.getComponent().getImageLoader().display(item.big, holder.cover, ImageOptions.defaultOptions());
            holder.titleView.setText(item.title);
            if (selectedVideos.contains(item)) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.contentLayout.setAlpha(0.5f);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.contentLayout.setAlpha(1f);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item, position, v);
                }
            });
        }

        /**
         * In edit mode a tap adds the item to the selection or removes it, then redraws only that
         * row; otherwise it opens the video by id.
         */
        final void onItemClick(VideoInfo item, int position, View v) {
            if (editMode) {
                if (selectedVideos.contains(item)) {
                    selectedVideos.remove(item);
                } else {
                    selectedVideos.add(item);
                }
                notifyItemChanged(position);
            } else {
                FeedbackLauncher.openVideo(activity, item.id);
            }
        }

        private VideoInfo getItem(int position) {
            return historyList.get(position);
        }

        @Override
        public int getItemCount() {
            // Zero for a null or empty historyList, otherwise its size.
            return historyList != null && historyList.size() > 0 ? historyList.size() : 0;
        }
    }

    /**
     * Looks up its four child views once when created from the play history item layout, so
     * binding only sets their content.
     */
    public class VideoHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView titleView;
        ImageView checkIcon;
        RelativeLayout contentLayout;

        public VideoHistoryViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.item_iv_play_history_image);
            checkIcon = (ImageView) itemView.findViewById(R.id.item_iv_play_history_pitch_on);
            titleView = (TextView) itemView.findViewById(R.id.item_tv_play_history_title);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl_play_history_content);
        }
    }
}
