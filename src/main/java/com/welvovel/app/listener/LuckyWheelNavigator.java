/*
 * Callbacks from the lucky wheel loading code to its screen. Each passes a success flag and the
 * GiftLuckyModel for a spin, the rules or a gift.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.GiftLuckyModel;
import java.util.ArrayList;

public interface LuckyWheelNavigator {
    void onLoadTurnSpin(Boolean isSuccess, GiftLuckyModel model);

    void onLoadRule(Boolean isSuccess, GiftLuckyModel model);

    /**
     * History is the only callback that passes a list instead of one model.
     */
    void onLoadHistory(Boolean isSuccess, ArrayList<GiftLuckyModel> items);

    void onGetNewGift(Boolean isSuccess, GiftLuckyModel model);

    void onShareGift(Boolean isSuccess, GiftLuckyModel model);
}
