/*
 * Results of loading the lottery history: MinhaItemHistoryModel rows, or a failure message.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.MinhaItemHistoryModel;
import java.util.ArrayList;

public interface MinhaResultHistoryNavigator {
    void getListHistorySuccess(ArrayList<MinhaItemHistoryModel> data);

    void getListHistortFailure(String message);
}
