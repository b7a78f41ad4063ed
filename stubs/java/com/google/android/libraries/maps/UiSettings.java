// Stand-in for the Maps SDK v3 beta (com.google.android.libraries.maps), not served: a plain renderer with only the members the app calls; no network.
package com.google.android.libraries.maps;

public final class UiSettings {
    private final Runnable onChange;
    private boolean myLocationButtonEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
        onChange.run();
    }
}
