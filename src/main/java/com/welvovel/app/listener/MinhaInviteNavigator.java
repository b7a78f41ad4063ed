/*
 * Outcome of a friend request: success, or failure with a message.
 */
package com.welvovel.app.listener;

public interface MinhaInviteNavigator {
    void requestFriendSuccess();

    void requestFriendFailure(String message);
}
