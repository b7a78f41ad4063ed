package com.ui.PremiumOptions;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The rounded background of a PremiumOptionsAdapter row.
 */
public class RoundedBackground {
    private final PremiumOptionsAdapter adapter;

    public RoundedBackground(PremiumOptionsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A solid shape of the given ARGB colour with corners of the given radius in pixels.
     */
    public Drawable create(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
