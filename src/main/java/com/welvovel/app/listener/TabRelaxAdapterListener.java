package com.welvovel.app.listener;

/**
 * The relax adapter hands its listener to the banner and item boxes, so it is also a CategoryAdapterListener and an OnClickBannerListener.
 */
public interface TabRelaxAdapterListener extends CategoryAdapterListener, OnClickBannerListener {
    void onClickSeeAll(String title, int type);
}
