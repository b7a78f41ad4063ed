/*
 * Hands the player an untyped item list, or reports a load error.
 */
package com.welvovel.app.listener;

import java.util.ArrayList;

public interface PlayingNavigator {
    void loadError();

    void updateItems(ArrayList<?> items);
}
