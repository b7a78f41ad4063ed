/*
 * Song list screen callbacks: the loading and empty states, the loaded songs, and opening the
 * music player on a track.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.Song;
import com.welvovel.app.view.tabrelax.music.model.Track;
import java.util.ArrayList;

public interface ListSongNavigator {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void updateItems(ArrayList<Song> list);

    void openPlayMusic(Track track);
}
