// Stand-in for the Maps SDK v3 beta (com.google.android.libraries.maps), not served: a plain renderer with only the members the app calls; no network.
package com.google.android.libraries.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Draws the map plainly: a flat background (by map type), a marker dot with its title for each marker; taps become map clicks. */
final class MapSurface extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Button myLocationButton;
    private final List<GoogleMap.OnMapLoadedCallback> pendingLoaded = new ArrayList<>();
    final GoogleMap map;

    MapSurface(Context context) {
        super(context);
        setWillNotDraw(false);
        map = new GoogleMap(this);
        myLocationButton = new Button(context);
        myLocationButton.setText("My location");
        myLocationButton.setVisibility(GONE);
        myLocationButton.setOnClickListener(v -> {
            // The listener's result is ignored; in the Maps SDK, false lets the default behaviour
            // move the camera to the device's location.
            if (map.myLocationButtonClickListener != null) map.myLocationButtonClickListener.onMyLocationButtonClick();
        });
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    float tileSize() {
        return 256f * getResources().getDisplayMetrics().density;
    }

    /** Longitude to the world's x in 0..1 (Web Mercator). */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to the world's y in 0..1 (Web Mercator). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double scale() {
        return tileSize() * Math.pow(2, map.zoom);
    }

    void refresh() {
        myLocationButton.setVisibility(map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled() ? VISIBLE : GONE);
        invalidate();
    }

    void whenLaidOut(GoogleMap.OnMapLoadedCallback callback) {
        if (callback == null) return;
        if (isLaidOut() && getWidth() > 0) post(callback::onMapLoaded);
        else pendingLoaded.add(callback);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && !pendingLoaded.isEmpty()) {
            List<GoogleMap.OnMapLoadedCallback> callbacks = new ArrayList<>(pendingLoaded);
            pendingLoaded.clear();
            post(() -> {
                for (GoogleMap.OnMapLoadedCallback c : callbacks) c.onMapLoaded();
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? Color.rgb(46, 64, 46) : Color.rgb(232, 228, 218));
        float density = getResources().getDisplayMetrics().density;
        double cx = worldX(map.target.longitude) * scale();
        double cy = worldY(map.target.latitude) * scale();
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) continue;
            float x = (float) (worldX(marker.getPosition().longitude) * scale() - cx + getWidth() / 2.0);
            float y = (float) (worldY(marker.getPosition().latitude) * scale() - cy + getHeight() / 2.0);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 8 * density, paint);
            if (marker.getTitle() != null) {
                paint.setColor(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? Color.WHITE : Color.BLACK);
                canvas.drawText(marker.getTitle(), x, y - 12 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP counts as a click, so the end of a drag is reported too, and the map
        // never pans; the Maps SDK pans on drag and reports only taps.
        if (event.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            double wx = (worldX(map.target.longitude) * scale() + event.getX() - getWidth() / 2.0) / scale();
            double wy = (worldY(map.target.latitude) * scale() + event.getY() - getHeight() / 2.0) / scale();
            double lng = wx * 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
            map.mapClickListener.onMapClick(new LatLng(lat, lng));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
