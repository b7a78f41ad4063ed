// Stand-in for the modified MPAndroidChart (com.github.mikephil.charting) the account screen was written for: only the members it calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** What an axis shows: its range, its text style and, through setListLabel, its label texts in order. */
public abstract class AxisBase {
    public int mEntryCount;
    Typeface typeface;
    float textSize = 10f;
    int textColor = Color.DKGRAY;
    boolean drawGridLines = true;
    boolean drawGridLinesBehindData = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    boolean maximumSet;
    float axisMaximum;
    float axisMinimum;
    int labelCount = 6;
    boolean forceLabels;
    final List<String> listLabel = new ArrayList<>();

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float sizeDp) {
        // Stores the size as given; MPAndroidChart clamps it to 6..24 and converts dp to pixels.
        this.textSize = sizeDp;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        this.drawGridLinesBehindData = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
        this.maximumSet = true;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setLabelCount(int count) {
        // Neither clamps the count nor leaves mEntryCount alone, unlike MPAndroidChart, which
        // keeps the label count between 2 and 25.
        this.labelCount = count;
        this.mEntryCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    /** The label texts shown along the axis, first to last. */
    public void setListLabel(List<String> labels) {
        listLabel.clear();
        if (labels != null) listLabel.addAll(labels);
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

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public List<String> getListLabel() {
        return listLabel;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isAxisMaximumSet() {
        return maximumSet;
    }
}
