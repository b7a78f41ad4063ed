package com.welvovel.app.view.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Spins the lucky wheel ("vòng xoay"). apiStart turns the wheel until the server's answer is known;
 * apiEnd then slows it down to stop with the given slot (1 .. slots) under the pointer at the top
 * and calls the listener with that slot and the gift message. Slot -1 (no gift) stops at once.
 */
public class VongXoayAnimation {

    public interface Listener {
        void onFinish(int index, String msg);
    }

    private static final long TURN_DURATION_MS = 600;
    private static final long STOP_DURATION_MS = 3000;
    private static final int STOP_EXTRA_TURNS = 2;

    private final int slots;
    private final ImageView wheel;
    private Listener listener;
    private ValueAnimator spinAnimator;
    private ValueAnimator stopAnimator;

    public VongXoayAnimation(int slots, ImageView wheel) {
        this.slots = slots;
        this.wheel = wheel;
    }

    public void apiStart(Listener listener) {
        this.listener = listener;
        cancel();
        final float start = wheel.getRotation() % 360f;
        spinAnimator = ValueAnimator.ofFloat(start, start + 360f);
        spinAnimator.setDuration(TURN_DURATION_MS);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.addUpdateListener(animation -> wheel.setRotation((float) animation.getAnimatedValue()));
        spinAnimator.start();
    }

    public void apiEnd(final int index, final String msg) {
        cancel();
        if (index < 1 || index > slots) {
            finish(-1, msg);
            return;
        }
        float step = 360f / slots;
        float current = wheel.getRotation() % 360f;
        if (current < 0) current += 360f;
        // Slot 1 starts under the pointer; turning the wheel back by (index - 1) steps brings the
        // wanted slot there.
        float target = (360f - (index - 1) * step) % 360f;
        float delta = target - current;
        if (delta < 0) delta += 360f;
        stopAnimator = ValueAnimator.ofFloat(current, current + STOP_EXTRA_TURNS * 360f + delta);
        stopAnimator.setDuration(STOP_DURATION_MS);
        stopAnimator.setInterpolator(new DecelerateInterpolator());
        stopAnimator.addUpdateListener(animation -> wheel.setRotation((float) animation.getAnimatedValue()));
        stopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(index, msg);
            }
        });
        stopAnimator.start();
    }

    private void finish(int index, String msg) {
        Listener current = listener;
        listener = null;
        if (current != null) current.onFinish(index, msg);
    }

    private void cancel() {
        if (spinAnimator != null) {
            spinAnimator.removeAllUpdateListeners();
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (stopAnimator != null) {
            stopAnimator.removeAllListeners();
            stopAnimator.removeAllUpdateListeners();
            stopAnimator.cancel();
            stopAnimator = null;
        }
    }
}
