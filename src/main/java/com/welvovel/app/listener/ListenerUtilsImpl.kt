/*
 * Delivers app-wide events to registered objects. Each notify method walks the listener list and
 * calls only the listeners of the matching type, so one registry serves the invalid-token,
 * user-info, survey, language and config events. Every delivery goes through runOnMain, which runs
 * the loop at once when called on the main thread and posts it there from any other thread.
 */
package com.welvovel.app.listener

import android.os.Handler
import android.os.Looper
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.network.api.response.SurveyResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the registered screens in registration order. Events are delivered on the main thread;
 * a call from another thread is posted there.
 */
class ListenerUtilsImpl : ListenerUtils {

    /**
     * Copy-on-write, so a callback can add or remove listeners while a loop is running. Each loop
     * walks a snapshot of the list taken when it starts.
     */
    private val listeners = CopyOnWriteArrayList<Any>()
    /**
     * Bound to the main looper, so every posted action runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun addListener(listener: Any) {
        // A listener already in the list is not added again, so registering twice does not give
        // two calls per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    override fun removerListener(listener: Any) {
        listeners.remove(listener)
    }

    override fun notifyInvalidToken(description: String?, dismissToHome: Boolean) {
        runOnMain {
            for (listener in listeners) {
                // Token events go only to activities; any other registered object is skipped.
                if (listener is BaseActivity) {
                    listener.onInvalidToken(description, dismissToHome)
                }
            }
        }
    }

    override fun notifyUpdateUserInfo(isAccountChanged: Boolean) {
        runOnMain {
            for (listener in listeners) {
                if (listener is OnUpdateUserInfoListener) {
                    listener.onUpdateUserInfo(isAccountChanged)
                }
            }
        }
    }

    override fun notifyUpdateSurvey(survey: SurveyResponse) {
        runOnMain {
            for (listener in listeners) {
                if (listener is OnUpdateSurvey) {
                    listener.onUpdateSurvey(survey)
                }
            }
        }
    }

    override fun notifyUpdateLanguage() {
        runOnMain {
            for (listener in listeners) {
                if (listener is OnChangeLanguageListener) {
                    listener.onLanguageAppChanged()
                }
            }
        }
    }

    override fun notifyConfigChanged() {
        runOnMain {
            for (listener in listeners) {
                if (listener is OnConfigChangedListener) {
                    // Both callbacks fire for each config listener. Both have empty defaults, so
                    // an implementer overrides only the one it needs.
                    listener.onConfigChanged()
                    listener.onFuncHomeChanged()
                }
            }
        }
    }

    private fun runOnMain(action: () -> Unit) {
        // Comparing the loopers shows whether the caller is already on the main thread. In that
        // case the action runs synchronously, before notify returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // From another thread the action runs later, and it reads the listener list when it
            // runs, not when notify was called.
            mainHandler.post(action)
        }
    }
}
