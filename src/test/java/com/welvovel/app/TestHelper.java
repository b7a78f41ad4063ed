package com.welvovel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.network.api.RetrofitClient;
import com.welvovel.app.view.home.HomeActivity;
import com.welvovel.app.network.api.response.BaseResponse;
import com.welvovel.app.network.api.response.LoginResponse;

import stubserver.StubServer;

/** What the tests and the start command share: the server stand-in, waiting, reading the screen. */
public final class TestHelper {
    private TestHelper() {
    }

    /**
     * Starts the server stand-in on a free port of this machine and points the app at it. The app's
     * process-wide state starts as in a new process, since the tests share one.
     */
    public static StubServer startServer() throws IOException {
        HomeActivity.Companion.setFirstTimeEnterApp(false);
        App.Companion.setCurrentDeepLink(null);
        StubServer server = new StubServer(new File("stubs/server/data"));
        System.setProperty("app.api.baseUrl", server.start(0));
        return server;
    }

    /**
     * The OTP the server sent to the phone, once the app has had the server's answer and shows that
     * it was sent: a step taken before would race that answer's toast.
     */
    public static String otp(StubServer server, String phone) {
        idleUntil(() -> server.lastOtp(phone) != null && String.valueOf(com.welvovel.app.view.JobSteps.toastText()).contains("was sent to"));
        return server.lastOtp(phone);
    }

    /**
     * Runs the main looper, moving its clock on with real time, until the condition holds (the
     * app's calls run on other threads).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /**
     * Signs a subscriber in the way the login screen stores a successful login: the answer of
     * loginPassword becomes the stored account.
     */
    public static void login(String phone, String password) {
        BaseResponse response = RetrofitClient.getApiService()
                .loginPassword(phone, password, AccountBusiness.Companion.getInstance().getCurrentLocaleString(), "")
                .blockingFirst();
        if (!response.isSuccess()) throw new AssertionError(response.getDescription());
        LoginResponse account = new Gson().fromJson(response.getOriginal(), LoginResponse.class);
        account.setPhoneNumber(phone);
        AccountBusiness.Companion.getInstance().updateUserInfo(account);
    }

    /** Runs the main looper for a while, letting the app's calls finish. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Draws the activity's window frame by frame for a while: the host draws no frames itself, and
     * animations such as the drawer's move on when drawn.
     */
    public static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
