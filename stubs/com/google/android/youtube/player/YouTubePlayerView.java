// Stand-in for the YouTube Android Player API, which no package registry serves: it plays
// nothing, and shows as text which video it was told to load and whether it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Calls back at once, always with success; the real Provider answers asynchronously and
        // can fail.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                videoId = id;
                setText("Loaded " + id);
            }

            @Override
            public void play() {
                setText("Playing " + videoId);
            }
        }, false);
    }
}
