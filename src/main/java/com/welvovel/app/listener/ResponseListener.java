package com.welvovel.app.listener;

import com.welvovel.app.model.LabelInfoModel;
import java.util.ArrayList;

/**
 * Result of a one-shot lookup. Only the subscriber-info screen shows labels, so onUpdateLabel has an empty default.
 */
public interface ResponseListener {
    void onLoadComplete();

    void onLoadFailure(String message);

    void onUpdateItem(String response);

    default void onUpdateLabel(ArrayList<LabelInfoModel> items) {
    }
}
