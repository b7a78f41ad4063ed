package arias.background.chooser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Target of the row "Adionar Image Do Menu" of the menu in com.bradavio.setting.MainActivity: a plain screen that
 * shows the row's title (the extra "title" when the opener passes one). No image is chosen or stored here.
 */
public class JeremySettings extends Activity {
    static final String TITLE = "Adionar Image Do Menu";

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
