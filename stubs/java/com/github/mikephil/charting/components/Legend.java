// Stand-in for the modified MPAndroidChart (com.github.mikephil.charting) the account screen was written for: only the members it calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Where and how the chart names its data sets. */
public class Legend {
    public enum LegendForm { LINE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form = LegendForm.LINE;
    private Typeface typeface;
    private float textSize = 10f;
    private int textColor = Color.DKGRAY;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private boolean legendCustom;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float sizeDp) {
        this.textSize = sizeDp;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** A custom legend names each data set by its own label, in its own colour. */
    public void setLegendCustom(boolean custom) {
        this.legendCustom = custom;
    }

    public boolean isLegendCustom() {
        return legendCustom;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
