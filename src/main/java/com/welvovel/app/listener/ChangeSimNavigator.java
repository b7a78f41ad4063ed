/*
 * Callbacks for the SIM change flow: the voucher request outcome, the video-call response or a
 * failure message, and the security questions. It also passes a text result, the eSIM and
 * customer-image switches, an OCR-read serial, the eKYC config and a random eSIM serial.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.QuestionChangeSim;
import com.welvovel.app.network.api.response.ChangeSimVideoCallResponse;
import com.welvovel.app.network.api.response.RandomSerialESIMResponse;
import java.util.ArrayList;

public interface ChangeSimNavigator {
    void onRequestVoucherSuccessfully();

    void onRequestVoucherFailure(String message);

    void onLoadComplete(ChangeSimVideoCallResponse response);

    void onLoadFailure(String message);

    void updateListQuestion(ArrayList<QuestionChangeSim> list);

    void onUpdateItem(String response);

    void onInitEsim(Boolean enableEsim);

    void preChangeSimCusImg(Boolean custImg);

    void ocrSerialSuccess(String serial);

    void ekycConfigSuccess(Boolean canOCR);

    void onGetRandomSerialESIM(RandomSerialESIMResponse data);
}
