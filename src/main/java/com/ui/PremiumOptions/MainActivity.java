package com.ui.PremiumOptions;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Target of the row "Comprar Versão Premium" of the menu in com.bradavio.setting.MainActivity: a plain screen that
 * shows the row's title (the extra "title" when the opener passes one). Nothing is sold or unlocked here.
 */
public class MainActivity extends Activity {
    static final String TITLE = "Comprar Versão Premium";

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
}
