/*
 * Gives the news player its MusicNews list and a signal to move to the next item.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.MusicNews;
import java.util.ArrayList;

public interface PlayNewsNavigator {
    void updateItems(ArrayList<MusicNews> list);

    void nextNews();
}
