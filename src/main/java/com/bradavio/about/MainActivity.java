package com.bradavio.about;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Target of the row "Sobre Este App e Acme Labs" of the menu in com.bradavio.setting.MainActivity: a plain screen that
 * shows the row's title (the extra "title" when the opener passes one).
 */
public class MainActivity extends Activity {
    static final String TITLE = "Sobre Este App e Acme Labs";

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
