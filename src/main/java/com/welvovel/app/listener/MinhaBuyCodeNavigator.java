/*
 * Results for the code-package purchase screen: the package list or a failure message, and the
 * outcome of buying a package.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.MinhaItemCodeModel;
import java.util.ArrayList;

public interface MinhaBuyCodeNavigator {
    void getListPackageSuccess(ArrayList<MinhaItemCodeModel> list);

    void getListPackageFailure(String message);

    void buyPackageSuccess(String message);

    void buyPackageFailure(String message);
}
