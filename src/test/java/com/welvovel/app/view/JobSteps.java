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

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps the job tests share: following a started screen, reading the app's toast, tapping a text. */
public final class JobSteps {
    private JobSteps() {
    }

    /** Builds the activity the given one started last (as the system would), and lets it load. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        TestHelper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            TestHelper.idleFor(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a shown text under root contains the given one; a timeout names what was shown. */
    public static void waitForText(View root, String text) {
        try {
            TestHelper.idleUntil(() -> TestHelper.texts(root).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + TestHelper.texts(root));
        }
    }

    /** As waitForText, for a list the small host screen leaves too short: it is laid out at full length first. */
    public static void waitForRow(View list, String text) {
        try {
            TestHelper.idleUntil(() -> {
                layOutFully(list);
                return TestHelper.texts(list).toString().contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + TestHelper.texts(list));
        }
    }

    /** Lays a list out at full length, so that every row is drawn (the host screen is small). */
    public static void layOutFully(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 20000);
    }

    /** Confirms the app's confirm dialog (DialogConfirm) shown in the activity. */
    public static void confirm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                f.requireView().findViewById(R.id.btn_positive).performClick();
                return;
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    /** The text of the app's own toast (showToast), or null. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the shown view whose text is the given one, or its nearest clickable parent. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + TestHelper.texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps a button by the word it shows, as a user does, after checking that it shows one and has a size. */
    public static void tapWord(Activity activity, int button) {
        View v = activity.findViewById(button);
        java.util.List<String> words = TestHelper.texts(v);
        if (words.isEmpty() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("button " + activity.getResources().getResourceEntryName(button) + " shows no word or has no size");
        }
        tapText(activity.getWindow().getDecorView(), words.get(0));
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
