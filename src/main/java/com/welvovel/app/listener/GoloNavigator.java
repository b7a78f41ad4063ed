/*
 * Drives the Golo quiz screen: loading, and switching between the start, buy-question and question
 * views. It also shows a loaded question and an answer's result with the correct position and
 * statistics, reports a finished purchase, and opens the inactive and buy dialogs.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.QuestionGoloModel;

public interface GoloNavigator {
    void showLoading();

    void hideLoading();

    void onShowScreenStart();

    void onShowScreenBuyQuestion();

    void onShowScreenQuestion();

    void onLoadedQuestion(QuestionGoloModel model);

    void onAnswerQuestion(Boolean isCorrectAnswer, Integer correctAnswerPosition, Integer statistics, Boolean autoLoadQuestion);

    void onBuyQuestionSuccessfully();

    void onShowDialogInactive();

    void onShowDialogBuyQuestion();
}
