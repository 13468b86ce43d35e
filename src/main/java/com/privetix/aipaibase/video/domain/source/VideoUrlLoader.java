/*
 * Fetches a video's play sources and starts playback. load asks the server for the sources and
 * reports them, or a failure, to a ResolveListener. The caller may then call setSources, which
 * resolves the first source's URL through VideoSourceManager and plays it on the PlayerControl
 * given at construction.
 */
package com.privetix.aipaibase.video.domain.source;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.media.parse.model.VideoSource;
import com.privetix.base.network.http.HttpRequestHelper;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.privetix.playerpage.view.component.cleanView.playerControl.PlayerControl;

import org.json.JSONObject;

import java.util.List;

/**
 * Resolves a video's play sources ({code, data: [{url, lowUrl}]}) and plays them.
 */
public class VideoUrlLoader {

    public interface ResolveListener {
        void onVideoInfoLoaded(List<VideoSource> videoSources);

        void onLoadFailed();
    }

    private final PlayerControl player;

    public VideoUrlLoader(PlayerControl player) {
        this.player = player;
    }

    public void load(String videoId, final ResolveListener listener) {
        // The id is appended to the query exactly as given.
        HttpRequestHelper.send("http://m.videoportal.example/apps/apps.php?module=video&func=sources&id=" + videoId,
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A non-zero code and a missing one (read as -1) both end in onLoadFailed,
                        // as do transport errors, so the listener has a single failure path.
                        if (json.optInt("code", -1) != 0) {
                            listener.onLoadFailed();
                            return;
                        }
                        // data is turned back into text and parsed as a list. A missing data
                        // yields null rather than an empty list, and the listener receives that
                        // null.
                        List<VideoSource> sources = new Gson().fromJson(String.valueOf(json.opt("data")),
                                new TypeToken<List<VideoSource>>() { }.getType());
                        listener.onVideoInfoLoaded(sources);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        listener.onLoadFailed();
                    }
                });
    }

    /** Plays the first source at its full quality. */
    public void setSources(List<VideoSource> sources) {
        // sources must hold at least one entry. Only index 0 is played, and only its getUrl.
        player.play(VideoSourceManager.getInstance().resolve(sources.get(0).getUrl()));
    }
}
