/*
 * Callbacks for the video player: the songs, the package items as plain Objects and a SongLink. It
 * also has a request to show the register dialog and a move to the next video.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.Song;
import com.welvovel.app.model.SongLink;
import java.util.ArrayList;

public interface PlayMVNavigator {
    void updateItems(ArrayList<Song> list);

    void updateItemsPackage(ArrayList<Object> list);

    void getSongLink(SongLink songLink);

    void showDialogRegister();

    void nextVideo();
}
