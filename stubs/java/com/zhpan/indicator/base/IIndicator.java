// Stand-in for zhpan indicator (com.zhpan.indicator), not served: only the members the app calls.
package com.zhpan.indicator.base;

/** What a banner pager tells its indicator: the page count, the current page and the look. */
public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void setIndicatorStyle(int style);

    void setSliderColor(int normalColor, int checkedColor);

    void setSliderGap(int gapPx);

    void setSliderHeight(int heightPx);
}
