package com.welvovel.app.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvovel.app.TestHelper;

import org.robolectric.Robolectric;

/** Taps the B and D job tests share: the next started screen, dialogs, a text's clickable row. */
public final class JobTaps {
    private JobTaps() {
    }

    /** Builds the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static FragmentActivity next(Activity from) throws ClassNotFoundException {
        TestHelper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity next = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().visible().get();
        TestHelper.idleFor(300);
        return next;
    }

    /** The shown dialog fragment holding the view id, or null. */
    public static View inDialog(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The texts of every shown dialog fragment. */
    public static java.util.List<String> dialogTexts(FragmentActivity activity) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) out.addAll(TestHelper.texts(f.getView()));
        }
        return out;
    }

    /** Waits for a dialog with the view id and returns the view. */
    public static View awaitDialog(FragmentActivity activity, int id) {
        TestHelper.idleUntil(() -> inDialog(activity, id) != null);
        return inDialog(activity, id);
    }

    /** The first shown TextView under root whose text is the given one. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the row showing the text: the nearest view around it that listens for clicks. */
    public static void tapRowOf(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + TestHelper.texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestHelper.idleFor(300);
    }
}
