// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: only the members the video screens call; ExoPlayer plays.
package com.shuyu.gsyvideoplayer.listener;

/** The player's event callback; the app only ever clears it (setVideoAllCallBack(null)). */
public interface VideoAllCallBack {
}
