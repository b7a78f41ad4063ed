// Stand-in for zhpan indicator (com.zhpan.indicator), not served: only the members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

/** Dots for the pages, the current one in the checked colour; style 0 draws circles, others short bars. */
public class IndicatorView extends View implements IIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int current;
    private int style;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private int gap;
    private int sliderHeight;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        gap = (int) (8 * density);
        sliderHeight = (int) (8 * density);
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.current = position;
        invalidate();
    }

    @Override
    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    @Override
    public void setSliderGap(int gapPx) {
        this.gap = gapPx;
        requestLayout();
    }

    @Override
    public void setSliderHeight(int heightPx) {
        this.sliderHeight = heightPx;
        requestLayout();
    }

    private int sliderWidth() {
        return style == 0 ? sliderHeight : sliderHeight * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pageSize <= 0 ? 0 : pageSize * sliderWidth() + (pageSize - 1) * gap;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) return;
        int total = pageSize * sliderWidth() + (pageSize - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            // Only style 0 gets circles; every other style is a rounded bar twice as wide as it is
            // high, and the current page only changes colour. The library draws its dash and
            // round-rect styles differently and animates the change according to the slide mode.
            if (style == 0) canvas.drawCircle(x + sliderHeight / 2f, cy, sliderHeight / 2f, paint);
            else canvas.drawRoundRect(x, cy - sliderHeight / 2f, x + sliderWidth(), cy + sliderHeight / 2f,
                    sliderHeight / 2f, sliderHeight / 2f, paint);
            x += sliderWidth() + gap;
        }
    }
}
