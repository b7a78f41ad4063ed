/*
 * Receives the LPA string as qrCode on success; the failure call carries no detail.
 */
package com.welvovel.app.listener;

public interface QReSIMNavigator {
    void getLPAStringSuccess(String qrCode);

    void getLPAStringNotSuccess();
}
