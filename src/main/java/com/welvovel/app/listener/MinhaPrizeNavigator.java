/*
 * Outcome of a prize request; both calls carry a message string.
 */
package com.welvovel.app.listener;

public interface MinhaPrizeNavigator {
    void getPrizeSuccess(String message);

    void getPrizeFailure(String message);
}
