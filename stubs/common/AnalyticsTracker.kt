package common

import android.content.Context
import android.os.Bundle

/**
 * Stand-in for the analytics tracker over Firebase Analytics (not served here): accepts every event and
 * sends nothing.
 */
class AnalyticsTracker private constructor() {
    fun logEvent(code: Int, bundle: Bundle?) {}

    fun logEvent(bundle: Bundle?, name: String) {}

    companion object {
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(context: Context?) = tracker
    }
}
