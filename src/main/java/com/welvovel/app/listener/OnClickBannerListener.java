package com.welvovel.app.listener;

import android.view.View;
import com.welvovel.app.model.BannerModel;
import com.welvovel.app.model.MusicBanner;

/**
 * Banner clicks. Both have empty defaults: a screen shows either app banners or music banners.
 */
public interface OnClickBannerListener {
    default void onClickBannerItem(View view, int position, BannerModel model) {
    }

    default void onClickBannerMusic(View view, int position, MusicBanner model) {
    }
}
