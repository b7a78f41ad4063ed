// Stand-in for Firebase (the served version does not fit, see shared/BUILD.md): plain, no network; only the members the app calls.
package com.google.firebase.perf;

/** Performance monitoring switch; nothing is measured or sent from here. */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
