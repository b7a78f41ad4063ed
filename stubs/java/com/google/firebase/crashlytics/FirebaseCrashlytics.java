// Stand-in for Firebase (the served version does not fit, see shared/BUILD.md): plain, no network; only the members the app calls.
package com.google.firebase.crashlytics;

/** Crash reporting switch; reports are never sent from here. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
