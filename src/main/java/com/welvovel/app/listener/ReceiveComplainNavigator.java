/*
 * Complaint screen callbacks: the problem list to choose from, a retry request for that list, and
 * the submit outcome, which has no message.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.ComplainProblemModel;
import java.util.ArrayList;

public interface ReceiveComplainNavigator {
    void updateListProblem(ArrayList<ComplainProblemModel> listProblem);

    void retryGetProblem();

    void submitSuccess();

    void submitNotSuccess();
}
