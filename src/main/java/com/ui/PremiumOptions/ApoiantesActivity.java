package com.ui.PremiumOptions;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Target of the row "Fans e Apoiantes Do Projeto" of the menu in com.bradavio.setting.MainActivity:
 * a plain screen that shows the row's title (the extra "title" when the opener passes one).
 * PremiumOptionsAdapter resolves its layout and views through getResourceId.
 */
public class ApoiantesActivity extends Activity {
    static final String TITLE = "Fans e Apoiantes Do Projeto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setTextSize(20);
        text.setText(title != null ? title : TITLE);
        setContentView(text);
    }

    /**
     * The id of the resource of this package with that name and type ("layout", "id", ...);
     * 0 when there is none.
     */
    public int getResourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
