/*
 * Delivers a PinPukResponse or a failure message, and signals the end with onLoadComplete as a
 * separate call.
 */
package com.welvovel.app.listener;

import com.welvovel.app.network.api.response.PinPukResponse;

public interface PinPukListener {
    void onUpdateItem(PinPukResponse response);

    void onLoadFailure(String message);

    void onLoadComplete();
}
