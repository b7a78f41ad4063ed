// Stand-in for the modified MPAndroidChart (com.github.mikephil.charting) the account screen was written for: only the members it calls.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
