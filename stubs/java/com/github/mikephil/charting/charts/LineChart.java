// Stand-in for the modified MPAndroidChart (com.github.mikephil.charting) the account screen was written for: only the members it calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/** A plain line chart: left-axis labels, x labels, one polyline with circles per data set, a legend below. */
public class LineChart extends View {
    /**
     * The description is never drawn in this stub, while the library draws description text on the
     * chart by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn here, whatever its settings, while the library draws a right
     * axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    /**
     * dragEnabled, scaleEnabled, highlightPerDrag and pinchZoom are only stored. This stub never
     * pans, zooms or highlights during a drag, which the library does when they are on.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean highlightPerDrag = true;
    private boolean pinchZoom;
    private float phaseX = 1f;
    private Entry highlighted;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Reveals the line from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void textStyle(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
    }

    private float left() {
        return getPaddingLeft() + dp(40);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    private float top() {
        return getPaddingTop() + dp(12);
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - dp(40);
    }

    private float xMin() {
        return data == null ? 0f : data.getXMin();
    }

    private float xMax() {
        return data == null ? 0f : data.getXMax();
    }

    private float yMax() {
        if (axisLeft.isAxisMaximumSet()) return axisLeft.getAxisMaximum();
        return data == null ? 1f : data.getYMax();
    }

    private float px(float x) {
        float span = xMax() - xMin();
        return span <= 0 ? (left() + right()) / 2 : left() + (x - xMin()) / span * (right() - left());
    }

    private float py(float y) {
        float min = axisLeft.getAxisMinimum();
        float span = yMax() - min;
        return span <= 0 ? bottom() : bottom() - (y - min) / span * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        // Neither axis gets grid lines here, while the library draws axis grid lines by default.
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        if (axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left(), top(), left(), bottom(), paint);
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left(), bottom(), right(), bottom(), paint);

        if (axisLeft.isDrawLabelsEnabled()) {
            textStyle(axisLeft);
            paint.setTextAlign(Paint.Align.RIGHT);
            List<String> labels = axisLeft.getListLabel();
            for (int i = 0; i < labels.size(); i++) {
                float y = labels.size() == 1 ? bottom() : bottom() - i * (bottom() - top()) / (labels.size() - 1);
                canvas.drawText(labels.get(i), left() - dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
        if (xAxis.isDrawLabelsEnabled()) {
            textStyle(xAxis);
            paint.setTextAlign(Paint.Align.CENTER);
            List<String> labels = xAxis.getListLabel();
            for (int i = 0; i < labels.size(); i++) {
                canvas.drawText(labels.get(i), px(xMin() + i), bottom() + paint.getTextSize() + dp(4), paint);
            }
        }
        if (data == null) return;

        float legendX = left();
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled() && shown > 1) {
                Path fill = new Path(path);
                fill.lineTo(px(entries.get(shown - 1).getX()), bottom());
                fill.lineTo(px(entries.get(0).getX()), bottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()) / 2, paint);
                }
                // Only a vertical line marks the selected entry. A library line data set also
                // draws a horizontal highlight line by default.
                if (e == highlighted) {
                    paint.setColor(set.getHighLightColor());
                    paint.setStrokeWidth(dp(1));
                    canvas.drawLine(px(e.getX()), top(), px(e.getX()), bottom(), paint);
                }
            }
            if (data.isDrawValuesEnabled()) {
                textStyle(axisLeft);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < shown; i++) {
                    Entry e = entries.get(i);
                    // Values are printed as raw float text, so 5f shows as "5.0", rather than
                    // going through the library's value formatter.
                    canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - dp(6), paint);
                }
            }
            // Legend: a short line in the set's colour, then its label.
            float legendY = getHeight() - getPaddingBottom() - dp(10);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(2));
            // The legend form is a short line here, while the library's default legend form is a
            // square.
            canvas.drawLine(legendX, legendY, legendX + dp(14), legendY, paint);
            paint.setTypeface(legend.getTypeface());
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setColor(legend.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, legendX + dp(18), legendY + paint.getTextSize() / 3, paint);
            legendX += dp(30) + paint.measureText(label);
        }
    }

    /** A tap selects the nearest entry (reported to the listener) and then counts as a click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return super.onTouchEvent(event);
        // Only ACTION_UP selects an entry, and every event is consumed by the return true below. A
        // tap with no data clears the selection and reports onNothingSelected.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            int nearestSet = -1;
            float best = Float.MAX_VALUE;
            if (data != null) {
                for (int s = 0; s < data.getDataSetCount(); s++) {
                    for (Entry e : data.getDataSetByIndex(s).getEntries()) {
                        float d = Math.abs(px(e.getX()) - event.getX());
                        if (d < best) {
                            best = d;
                            nearest = e;
                            nearestSet = s;
                        }
                    }
                }
            }
            highlighted = nearest;
            if (selectedListener != null) {
                if (nearest != null) selectedListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
                else selectedListener.onNothingSelected();
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
