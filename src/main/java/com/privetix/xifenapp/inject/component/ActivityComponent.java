package com.privetix.xifenapp.inject.component;

import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.setting.SettingFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    void inject(LoginFragment fragment);

    void inject(SettingFragment fragment);

    void inject(VideoDetailActivity activity);
}
