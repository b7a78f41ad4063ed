// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: only the members the video screens call; ExoPlayer plays.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A video view: the picture, a top bar (back, title), a play/pause button and a full-screen button. It plays
 * through GSYVideoManager's shared ExoPlayer and reports progress every half second while playing.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    public static final String FULL_TAG = "GSYBaseVideoPlayer.full";
    private static final long PROGRESS_INTERVAL = 500;

    private final SurfaceView surfaceView;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private boolean showPauseCover = true;
    private GSYVideoProgressListener progressListener;
    private VideoAllCallBack videoAllCallBack;
    private GSYBaseVideoPlayer fullWindowPlayer;
    private GSYBaseVideoPlayer origin;
    private boolean hidStatusBar;
    private boolean hidActionBar;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            SimpleExoPlayer player = ownPlayer();
            if (player == null) return;
            long duration = Math.max(player.getDuration(), 0);
            long position = player.getCurrentPosition();
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            if (progressListener != null) {
                progressListener.onProgress(progress, player.getBufferedPercentage(), (int) position, (int) duration);
            }
            if (player.isPlaying()) postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> togglePlay());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The full-window player opened by startWindowFullscreen, or null. */
    public GSYBaseVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    /**
     * cacheWithPlay is ignored in this stub, which streams the url through ExoPlayer with no
     * cache, unlike GSYVideoPlayer, where true caches the video to disk while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return url != null && !url.isEmpty();
    }

    /**
     * The flag is kept and copied to the full-window player, but nothing here draws a paused-frame
     * cover, unlike GSYVideoPlayer, which shows one while paused when this is true.
     */
    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * The callback is stored but never invoked in this stub, unlike GSYVideoPlayer, which reports
     * player events such as prepared and completion through it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        GSYVideoManager.instance().play(this, url);
    }

    /** True while this view's video is loading or playing. */
    public boolean isInPlayingState() {
        SimpleExoPlayer player = ownPlayer();
        if (player == null) return false;
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && (state == Player.STATE_BUFFERING || state == Player.STATE_READY);
    }

    public void onVideoPause() {
        SimpleExoPlayer player = ownPlayer();
        if (player != null) player.pause();
    }

    public void onVideoResume() {
        SimpleExoPlayer player = ownPlayer();
        if (player != null) player.play();
    }

    private void togglePlay() {
        SimpleExoPlayer player = ownPlayer();
        if (player == null) startPlayLogic();
        else if (player.isPlaying()) player.pause();
        else player.play();
    }

    /** The shared player while it shows on this view (or on this view's full-window copy). */
    private SimpleExoPlayer ownPlayer() {
        GSYBaseVideoPlayer shown = GSYVideoManager.instance().getView();
        if (shown == this || (shown != null && (shown == fullWindowPlayer || shown == origin))) {
            return GSYVideoManager.instance().getPlayer();
        }
        return null;
    }

    /** Called by GSYVideoManager when the player starts, stops or moves. */
    public void onPlayerStateChanged() {
        SimpleExoPlayer player = ownPlayer();
        boolean playing = player != null && player.isPlaying();
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        removeCallbacks(progressTask);
        if (playing) post(progressTask);
    }

    /**
     * Opens a full-window copy of this player over the activity and moves the picture into it.
     * hideActionBar and hideStatusBar hide those bars until the copy is closed.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        Activity activity = findActivity(context != null ? context : getContext());
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full = new GSYBaseVideoPlayer(activity);
        full.setTag(FULL_TAG);
        full.origin = this;
        full.hidActionBar = hideActionBar;
        full.hidStatusBar = hideStatusBar;
        full.setUp(url, true, title);
        full.titleTextView.setVisibility(titleTextView.getVisibility());
        full.progressListener = progressListener;
        full.showPauseCover = showPauseCover;
        full.fullscreenButton.setOnClickListener(v -> full.closeFullWindow());
        full.backButton.setOnClickListener(v -> full.closeFullWindow());
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (hideStatusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (hideActionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        fullWindowPlayer = full;
        if (ownPlayer() != null) GSYVideoManager.instance().attach(full);
        return full;
    }

    /** Removes this full-window copy and gives the picture back to the player it came from. */
    public void closeFullWindow() {
        Activity activity = findActivity(getContext());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (activity != null) {
            if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (hidActionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        if (origin != null) {
            origin.fullWindowPlayer = null;
            if (GSYVideoManager.instance().getView() == this) GSYVideoManager.instance().attach(origin);
        }
    }

    /** Follows a rotation: landscape opens the full-window player, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullWindowPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (fullWindowPlayer != null) {
            fullWindowPlayer.closeFullWindow();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
