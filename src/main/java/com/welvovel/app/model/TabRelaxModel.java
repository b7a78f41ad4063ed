package com.welvovel.app.model;

import java.util.ArrayList;

/**
 * A box of a relax tab (music, films, TV, sport). type picks the layout: 1 and 8 banners, 2 to 7
 * content boxes, 9 to 14 music boxes; SPACE_FOOTER is the empty space at the end of the list.
 * Java because callers set the view-all flag as viewAll, as isViewAll and through setViewAll().
 */
public class TabRelaxModel {
    public static final int SPACE_FOOTER = 100;

    public int type;
    public String title;
    public ArrayList<Object> items = new ArrayList<>();
    public boolean viewAll;

    public TabRelaxModel() {
    }

    public TabRelaxModel(int type) {
        this.type = type;
    }

    public TabRelaxModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public void setViewAll(boolean viewAll) {
        this.viewAll = viewAll;
    }
}
