/*
 * Outcome of submitting a code; only the failure call carries a message.
 */
package com.welvovel.app.listener;

public interface OnSubmitCodeListener {
    void onSubmitCodeSuccessfully();

    void onSubmitCodeFailure(String message);
}
