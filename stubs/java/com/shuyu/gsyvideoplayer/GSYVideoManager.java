// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: only the members the video screens call; ExoPlayer plays.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The one ExoPlayer all player views share, and the view it currently shows on. */
public final class GSYVideoManager {
    private static GSYVideoManager instance;
    private SimpleExoPlayer player;
    private GSYBaseVideoPlayer view;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Plays url on view, replacing whatever played before. */
    public void play(GSYBaseVideoPlayer target, String url) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(target.getContext().getApplicationContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (view != null) view.onPlayerStateChanged();
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (view != null) view.onPlayerStateChanged();
                }
            });
        }
        attach(target);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    /** Moves the picture to target (e.g. into or out of the full-window player). */
    public void attach(GSYBaseVideoPlayer target) {
        if (view != null && player != null) player.clearVideoSurfaceView(view.getSurfaceView());
        view = target;
        if (player != null && target != null) player.setVideoSurfaceView(target.getSurfaceView());
        if (target != null) target.onPlayerStateChanged();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public GSYBaseVideoPlayer getView() {
        return view;
    }

    /** Stops playback and frees the player. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        if (m.player != null) {
            m.player.release();
            m.player = null;
        }
        GSYBaseVideoPlayer last = m.view;
        m.view = null;
        if (last != null) last.onPlayerStateChanged();
    }

    /** Closes the full-window player in this activity, if one is open; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewWithTag(GSYBaseVideoPlayer.FULL_TAG);
        if (!(full instanceof GSYBaseVideoPlayer)) return false;
        ((GSYBaseVideoPlayer) full).closeFullWindow();
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
