/*
 * Reports the end of banner loading, with a success flag and the loaded banners.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.BannerModel;
import java.util.ArrayList;

public interface FixedBroadbandNavigator {
    void onLoadBannerCompleted(Boolean isSuccess, ArrayList<BannerModel> items);
}
