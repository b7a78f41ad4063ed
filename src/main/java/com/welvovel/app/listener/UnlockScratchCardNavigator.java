/*
 * Outcomes of two requests, unlocking a scratch card and sending an OTP. Each failure carries a
 * message.
 */
package com.welvovel.app.listener;

public interface UnlockScratchCardNavigator {
    void requestUnlockScratchCardSuccess();

    void requestUnlockScratchCardFailure(String message);

    void requestOTPSuccess();

    void requestOTPFailure(String message);
}
