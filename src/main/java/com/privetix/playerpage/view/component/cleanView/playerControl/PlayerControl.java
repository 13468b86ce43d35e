/*
 * A FrameLayout that builds its own VideoView and full-screen button in code. play starts a URL, a
 * tap on the frame toggles playback, and the button reports to a FullScreenListener. The
 * full-screen flag is only stored, and the video's orientation is learnt when the player is
 * prepared.
 */
package com.privetix.playerpage.view.component.cleanView.playerControl;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.VideoView;

/**
 * Plays a URL in a VideoView; a tap pauses or resumes, the corner button asks for full screen.
 */
public class PlayerControl extends FrameLayout {

    public interface FullScreenListener {
        void onFullScreenClick(View view);
    }

    private final VideoView videoView;
    private final ImageButton fullScreenButton;
    private boolean fullScreen;
    private boolean landscapeVideo;

    public PlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Added first, so the button added next is drawn above the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        fullScreenButton = new ImageButton(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        // Set once the media is prepared, so isLandscapeVideo reports false before then; a square
        // video counts as not landscape.
        videoView.setOnPreparedListener(mp -> landscapeVideo = mp.getVideoWidth() > mp.getVideoHeight());
        setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
    }

    public void setFullScreenListener(FullScreenListener listener) {
        // A null listener throws here, because the method reference dereferences it at once.
        fullScreenButton.setOnClickListener(listener::onFullScreenClick);
    }

    public void play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        // start may be called before preparation; VideoView begins playing once it is prepared.
        videoView.start();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** True once the playing video turned out wider than high. */
    public boolean isLandscapeVideo() {
        return landscapeVideo;
    }
}
