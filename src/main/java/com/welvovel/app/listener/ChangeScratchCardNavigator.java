/*
 * Fills the scratch-card change form's amount, reason and location choices. It also reports
 * messages, a serial read by OCR, and whether the eKYC config allows OCR.
 */
package com.welvovel.app.listener;

import java.util.ArrayList;

public interface ChangeScratchCardNavigator {
    void showMessage(String message);

    void updateItemsAmount(ArrayList<String> list);

    void updateItemsReason(ArrayList<String> list);

    void updateItemsLocation(ArrayList<String> list);

    void OCRSerialSuccess(String serial);

    void ekycConfigSuccess(Boolean canOCR);
}
