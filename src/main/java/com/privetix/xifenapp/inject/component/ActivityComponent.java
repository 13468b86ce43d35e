package com.privetix.xifenapp.inject.component;

import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    void inject(VideoHistoryFragment fragment);
}
