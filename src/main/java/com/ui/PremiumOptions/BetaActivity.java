package com.ui.PremiumOptions;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Target of the row "Relatar Problemas e Bugs" of the menu in com.bradavio.setting.MainActivity: a plain screen that
 * shows the row's title (the extra "title" when the opener passes one). The rows "Relatar Problemas e Bugs" and "Configurações Do Abano Da Sorte" both open it; without the extra it shows the first.
 */
public class BetaActivity extends Activity {
    static final String TITLE = "Relatar Problemas e Bugs";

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
