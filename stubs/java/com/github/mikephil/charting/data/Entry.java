// Stand-in for the modified MPAndroidChart (com.github.mikephil.charting) the account screen was written for: only the members it calls.
package com.github.mikephil.charting.data;

/** One point: x, y and the item it stands for. */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
