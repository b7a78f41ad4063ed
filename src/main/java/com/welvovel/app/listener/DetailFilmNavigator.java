/*
 * Fills a film's detail screen with its info and with the list of related films.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.MovieModel;
import java.util.List;

public interface DetailFilmNavigator {
    void setupInfo(MovieModel model);

    void onLoadRelateSuccess(List<MovieModel> items);
}
