/*
 * Callbacks for five requests, each with a success method and a failure method: free code, prize,
 * friend request, package list and package purchase. Most pass a message; the package list passes
 * the packages and an image string.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.MinhaItemCodeModel;
import java.util.ArrayList;

public interface MinhaSorteNavigator {
    void getFreeCodeSuccess(String message);

    void getFreeCodeFailure(String message);

    void getPrizeSuccess(String message);

    void getPrizeFailure(String message);

    void requestFriendSuccess(String message);

    void requestFriendFailure(String message);

    void getListPackageSuccess(ArrayList<MinhaItemCodeModel> list, String image);

    void getListPackageFailure(String message);

    void buyPackageSuccess(String message);

    void buyPackageFailure(String message);
}
