// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {
    }

    /** Opens the image picker; the pick comes back to the activity's onActivityResult with requestCode. */
    public static void openGallery(Activity activity, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
