/*
 * Shows a full-screen, non-cancelable result popup for the lucky wheel. The constructor stores a
 * message, a prize flag and an optional Listener. onCreate sizes the window, then setupViews picks
 * the text, the singer image visibility and the close-button label from those values. The close
 * button and the back key both dismiss the dialog and then call Listener.onClose.
 */
package com.welvovel.app.view.luckywheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.welvovel.app.helper.ImageLoader;
import com.blankj.utilcode.util.StringUtils;
import com.ralvario.bradavio.R;

import java.util.Objects;

public class DialogGiftLucky extends Dialog {
    boolean isGift;
    String giftMsg = "";

    private AppCompatImageView ivBackground, ivSinger, ivBorder;
    private TextView tvContent, btnClose;
    private Listener listener;

    public DialogGiftLucky(Context context,
                           boolean isGift,
                           String giftMsg,
                           Listener listener
    ) {
        super(context);
        this.giftMsg = giftMsg;
        this.isGift = isGift;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lucky_gift);
        setCancelable(false);
        // Matching the parent with a transparent background lets the layout's own images form the
        // visible frame in place of the default dialog box.
        Objects.requireNonNull(getWindow()).setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setupViews();
    }

    private void setupViews() {
        ivBackground = findViewById(R.id.image_bg);
        ivSinger = findViewById(R.id.image_singer);
        ivBorder = findViewById(R.id.image_border);
        tvContent = findViewById(R.id.tv_content);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        // Integer math multiplies before dividing. On a 1080 x 1920 screen the border is 864 x 720
        // (its height also comes from the width), the singer is 864 x 768 and the scroll area
        // below is 540 x 270.
        int widthBorder = (int) (width * 4 / 5);
        int heightBorder = (int) (width * 2 / 3);
        ivBorder.getLayoutParams().width = widthBorder;
        ivBorder.getLayoutParams().height = heightBorder;
        ivSinger.getLayoutParams().width = widthBorder;
        ivSinger.getLayoutParams().height = (int) (height * 2/ 5);

        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.getLayoutParams().width = width/2;
        scrollView.getLayoutParams().height = width/4;

        btnClose = findViewById(R.id.button_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogGiftLucky.this.dismiss();
                if(listener != null) listener.onClose(DialogGiftLucky.this);
            }
        });

        // A non-empty message is shown, with the singer image only when isGift is true. A null or
        // empty message switches to the error text and puts a back label on the same close button.
        if (StringUtils.isNotEmpty(giftMsg)) {
            tvContent.setText(giftMsg);
            if (isGift) {
                ivSinger.setVisibility(View.VISIBLE);
            } else {
                ivSinger.setVisibility(View.GONE);
            }
        } else {
            ivSinger.setVisibility(View.GONE);
            tvContent.setText(getContext().getString(R.string.lucky_error_content));
            btnClose.setText(getContext().getString(R.string.back));
        }

        ImageLoader.loadResource(ivBackground, R.drawable.bg_gift_lucky);
        ImageLoader.loadResource(ivBorder, R.drawable.border_gift_lucky);
    }

    @Override
    public void onBackPressed() {
        // Because setCancelable(false) makes the default back handling skip cancel, this override
        // dismisses and notifies by itself, matching the close button.
        this.dismiss();
        if(listener != null) listener.onClose(DialogGiftLucky.this);
    }

    public interface Listener {
        void onClose(DialogGiftLucky dlg);
    }
}
