// Stand-in for the Maps SDK v3 beta (com.google.android.libraries.maps), not served: a plain renderer with only the members the app calls; no network.
package com.google.android.libraries.maps;

import android.animation.ValueAnimator;
import android.location.Location;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map's state: markers, camera (target and zoom), map type and listeners; MapSurface draws it. */
public final class GoogleMap {
    public static final int MAP_TYPE_SATELLITE = 2;
    static final float MAX_ZOOM = 21f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final MapSurface surface;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings;
    LatLng target = new LatLng(0, 0);
    float zoom = 2f;
    private int mapType = 1;
    private boolean myLocationEnabled;
    OnMapClickListener mapClickListener;
    OnMyLocationButtonClickListener myLocationButtonClickListener;
    OnMyLocationClickListener myLocationClickListener;

    GoogleMap(MapSurface surface) {
        this.surface = surface;
        this.uiSettings = new UiSettings(surface::refresh);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        surface.refresh();
        return marker;
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clear() {
        markers.clear();
        surface.refresh();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            if (update.target != null) target = update.target;
            if (update.zoom != null) zoom = clampZoom(update.zoom);
        }
        surface.refresh();
    }

    /** Moves the camera there over durationMs, then calls callback.onFinish(). */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        final LatLng fromTarget = target;
        final float fromZoom = zoom;
        moveCamera(update);
        final LatLng toTarget = target;
        final float toZoom = zoom;
        // Moves target and zoom linearly and never cancels; the Maps SDK's CancelableCallback also
        // has onCancel for an animation that is interrupted.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            target = new LatLng(fromTarget.latitude + (toTarget.latitude - fromTarget.latitude) * f,
                    fromTarget.longitude + (toTarget.longitude - fromTarget.longitude) * f);
            zoom = fromZoom + (toZoom - fromZoom) * f;
            surface.refresh();
            if (f >= 1f && callback != null) callback.onFinish();
        });
        target = fromTarget;
        zoom = fromZoom;
        animator.start();
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the map less padding. */
    private void fitBounds(LatLngBounds bounds, int padding) {
        int width = surface.getWidth() - 2 * padding;
        int height = surface.getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) throw new IllegalStateException("Map size can't be 0 or less than the padding");
        target = bounds.getCenter();
        double spanX = MapSurface.worldX(bounds.northeast.longitude) - MapSurface.worldX(bounds.southwest.longitude);
        double spanY = MapSurface.worldY(bounds.southwest.latitude) - MapSurface.worldY(bounds.northeast.latitude);
        float fit = MAX_ZOOM;
        float tile = surface.tileSize();
        if (spanX > 0) fit = Math.min(fit, (float) (Math.log(width / (spanX * tile)) / Math.log(2)));
        if (spanY > 0) fit = Math.min(fit, (float) (Math.log(height / (spanY * tile)) / Math.log(2)));
        zoom = clampZoom(fit);
    }

    private static float clampZoom(float zoom) {
        return Math.max(0f, Math.min(MAX_ZOOM, zoom));
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Fires once the surface is laid out with a width, whereas the Maps SDK waits until the
        // map has finished rendering.
        surface.whenLaidOut(callback);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        this.myLocationButtonClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        this.myLocationClickListener = listener;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
        surface.refresh();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only sets the flag; the Maps SDK throws SecurityException here without a location
        // permission and draws a location dot, which this stub never draws, so the my-location
        // click listener is never called.
        this.myLocationEnabled = enabled;
        surface.refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
