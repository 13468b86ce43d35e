/*
 * Hosts the play-history list and lets the presenter drive it. The presenter reaches the list, the
 * state view, the edit bar and the bar's buttons through the getters below. It picks the options
 * menu with setMenu and registers an EditModeListener. Selecting the edit item flips a local
 * editMode flag, shows or hides the edit bar, notifies the listener and rebuilds the menu so the
 * item's title follows the flag. setMenu resets editMode to false, so a newly set menu starts out
 * of edit mode.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.base.clean.show.view.StateView;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenter;
import com.privetix.xifenapp.show.view.profile.VideoHistoryView;

import javax.inject.Inject;

/**
 * Play history. The menu's edit item switches edit mode, which shows the edit bar and tells the
 * presenter through its EditModeListener.
 */
public class VideoHistoryFragment extends BaseFragment<VideoHistoryView, Object> implements VideoHistoryView {

    /**
     * Callback the presenter registers to learn about edit-mode toggles; it receives the new value
     * after the edit bar's visibility has already been changed.
     */
    public interface EditModeListener {
        void onEditModeChanged(boolean editMode);
    }

    @Inject
    VideoHistoryPresenter presenter;

    /**
     * Menu resource chosen by the presenter; while it is 0, onCreateOptionsMenu inflates nothing
     * and the menu stays empty.
     */
    private int menuRes;
    /**
     * True while the edit bar is shown; only the edit item toggles it and setMenu resets it.
     */
    private boolean editMode;
    private EditModeListener editModeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_history;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.history_title);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Presenter<VideoHistoryView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Any menu passed to setMenu must contain menu_edit, because its title is set without a
        // null check.
        if (menuRes != 0) {
            inflater.inflate(menuRes, menu);
            menu.findItem(R.id.menu_edit).setTitle(editMode ? R.string.history_done : R.string.history_edit);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_edit) {
            return super.onOptionsItemSelected(item);
        }
        // Example: from false, one tap sets true, shows the bar, reports true, and the rebuilt
        // menu titles the item history_done; a second tap reverses each step. setEditModeListener
        // must have been called first, as the listener is invoked unconditionally.
        editMode = !editMode;
        setEditBarVisibility(editMode ? View.VISIBLE : View.GONE);
        editModeListener.onEditModeChanged(editMode);
        // Invalidating makes onCreateOptionsMenu run again so the item title reflects the new
        // editMode.
        getActivity().invalidateOptionsMenu();
        return true;
    }

    @Override
    public PullToRefreshRecyclerView getRecyclerView() {
        // These getters look the view up on every call instead of caching it, so they need the
        // fragment's view to exist.
        return (PullToRefreshRecyclerView) getView().findViewById(R.id.video_history_list);
    }

    @Override
    public StateView getStateView() {
        return (StateView) getView().findViewById(R.id.video_history_state);
    }

    @Override
    public void setMenu(int menuRes) {
        this.menuRes = menuRes;
        // Only the flag and the menu are reset here; the edit bar's visibility is not touched.
        editMode = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setEditModeListener(EditModeListener listener) {
        editModeListener = listener;
    }

    @Override
    public View getSelectAllButton() {
        return getView().findViewById(R.id.video_history_select_all);
    }

    @Override
    public View getDeleteButton() {
        return getView().findViewById(R.id.video_history_delete);
    }

    @Override
    public void setEditBarVisibility(int visibility) {
        getView().findViewById(R.id.video_history_edit_bar).setVisibility(visibility);
    }
}
