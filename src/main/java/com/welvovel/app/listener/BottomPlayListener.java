/*
 * Passes the loaded MeuBeat package list to the player bar, or reports a load error.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.PackageMeuBeat;
import java.util.ArrayList;

public interface BottomPlayListener {
    void updateItems(ArrayList<PackageMeuBeat> list);

    void loadError();
}
