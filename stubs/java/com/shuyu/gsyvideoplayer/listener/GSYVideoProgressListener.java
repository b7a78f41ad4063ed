// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: only the members the video screens call; ExoPlayer plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress (buffered) in percent, currentPosition and duration in ms. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
