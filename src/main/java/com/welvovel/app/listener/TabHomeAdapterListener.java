package com.welvovel.app.listener;

import android.os.Parcelable;

/**
 * The home adapter hands its listener to the banner and product boxes, so it is also a CategoryAdapterListener and an OnClickBannerListener.
 */
public interface TabHomeAdapterListener extends CategoryAdapterListener, OnClickBannerListener {
    void onClickMenu();

    void onClickSearch();

    void onClickLanguage();

    void onClickSignUp();

    void onClickLogin();

    void onClickProfile();

    void onClickSeeAll(String title, int type, Parcelable model);
}
