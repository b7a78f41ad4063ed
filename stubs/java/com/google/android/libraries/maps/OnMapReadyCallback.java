// Stand-in for the Maps SDK v3 beta (com.google.android.libraries.maps), not served: a plain renderer with only the members the app calls; no network.
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
