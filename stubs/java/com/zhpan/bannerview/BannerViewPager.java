// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), not served: only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;

import java.util.List;

/**
 * A banner: a ViewPager2 of the adapter's pages with an indicator. The setters are read by create(); refreshData
 * then fills the pages. With auto-play on (until stopLoop) the pages move on every 3 s.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener<T> {
        void onPageClick(View clickedView, int position, T data);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private IndicatorView builtInIndicator;
    private OnPageClickListener<T> pageClickListener;
    private boolean autoPlay = true;
    private boolean created;
    private List<? extends T> pending;
    private int indicatorStyle;
    private int indicatorVisibility = View.VISIBLE;
    private int sliderGap = -1;
    private int slideMode;
    private int indicatorHeight = -1;
    private int pageMargin;
    private int normalColor = -1;
    private int checkedColor = -1;
    private int scrollDuration = 500;
    private int indicatorGravity;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (!autoPlay || count <= 1) return;
            // Steps one page forward and wraps from the last page back to page 0 with a smooth
            // scroll across every page in between; the library's default loop mode instead keeps
            // moving forward onto a repeated first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        this.indicatorStyle = style;
        return this;
    }

    /** The visibility of the pager's own indicator (used when no indicator view was given). */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (builtInIndicator != null) builtInIndicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gapPx) {
        this.sliderGap = gapPx;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        this.slideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int heightPx) {
        this.indicatorHeight = heightPx;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int marginPx) {
        this.pageMargin = marginPx;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int millis) {
        this.scrollDuration = millis;
        return this;
    }

    /** Stops the auto-play when the lifecycle's owner is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_PAUSE) removeCallbacks(loop);
                else if (event == Lifecycle.Event.ON_RESUME) startLoopIfNeeded();
                else if (event == Lifecycle.Event.ON_DESTROY) stopLoop();
            });
        }
        return this;
    }

    /** 0 centres the indicator, 1 puts it at the start, 2 at the end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener<T> listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public void stopLoop() {
        // Clearing autoPlay means no later refreshData or resume starts the pages moving again; in
        // the library stopLoop only halts the running loop, and startLoop or a refresh can start
        // it again.
        autoPlay = false;
        removeCallbacks(loop);
    }

    public void create() {
        if (adapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        adapter.pageClickListener = pageClickListener;
        if (pageMargin > 0) viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        if (indicator == null) {
            builtInIndicator = new IndicatorView(getContext());
            int gravity = indicatorGravity == 1 ? Gravity.START : indicatorGravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | gravity);
            lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(builtInIndicator, lp);
            builtInIndicator.setVisibility(indicatorVisibility);
            indicator = builtInIndicator;
        }
        indicator.setIndicatorStyle(indicatorStyle);
        if (sliderGap >= 0) indicator.setSliderGap(sliderGap);
        if (indicatorHeight >= 0) indicator.setSliderHeight(indicatorHeight);
        if (normalColor != -1 || checkedColor != -1) indicator.setSliderColor(normalColor, checkedColor);
        viewPager.setAdapter(adapter);
        created = true;
        if (pending != null || adapter.getItemCount() > 0) {
            List<? extends T> list = pending != null ? pending : new java.util.ArrayList<>(adapter.data);
            pending = null;
            refreshData(list);
        }
        // slideMode and scrollDuration reach only this log line. The indicator gets no slide mode,
        // and page scrolls keep ViewPager2's own speed, while the library applies both.
        BannerUtils.log("create: slideMode " + slideMode + ", scrollDuration " + scrollDuration);
    }

    /** Shows the given pages, from the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            pending = list;
            return;
        }
        removeCallbacks(loop);
        adapter.setData(list);
        if (!created) return;
        viewPager.setCurrentItem(0, false);
        if (indicator != null) {
            indicator.setPageSize(adapter.getItemCount());
            indicator.onPageSelected(0);
        }
        BannerUtils.log("refreshData: " + adapter.getItemCount() + " pages");
        startLoopIfNeeded();
    }

    private void startLoopIfNeeded() {
        removeCallbacks(loop);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) postDelayed(loop, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
