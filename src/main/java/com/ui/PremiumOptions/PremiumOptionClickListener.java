package com.ui.PremiumOptions;

import android.view.View;

/**
 * Tap on the option at a position of PremiumOptionsAdapter. The options' names are hidden behind
 * unnamed.StringDecoder, which decodes nothing, so no option is known and a tap does nothing
 * (no premium feature is unlocked).
 */
public class PremiumOptionClickListener implements View.OnClickListener {
    private final PremiumOptionsAdapter adapter;
    private final int position;

    public PremiumOptionClickListener(PremiumOptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    }
}
