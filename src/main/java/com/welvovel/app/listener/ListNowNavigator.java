/*
 * Fills the now-playing list with songs and opens the player on a track.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.Song;
import com.welvovel.app.view.tabrelax.music.model.Track;
import java.util.ArrayList;

public interface ListNowNavigator {
    void updateItems(ArrayList<Song> list);

    void openPlayer(Track track);
}
