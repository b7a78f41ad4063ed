package com.welvovel.app.listener;

/**
 * The Movitel Plus adapter hands its listener to the banner box.
 */
public interface TabMovitelPlusAdapterListener extends OnClickBannerListener {
}
