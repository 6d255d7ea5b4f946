// Stand-in for the YouTube Android Player API, which no package registry serves: why a player
// could not be set up. The stand-in always succeeds, so it has no other value.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
