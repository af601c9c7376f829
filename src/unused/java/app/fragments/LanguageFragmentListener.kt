package app.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.a_2
import app.ui.listeners.ConfirmCallback

class LanguageFragmentListener(private val fragment: LanguageFragment) : ConfirmCallback {
    override fun onComplete(purchased: Boolean) {
        if (purchased) fragment.dismissProgress()
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 100 ms later, after this callback has returned.
        handler.postDelayed(a_2(fragment, 8), 100L)
    }
}
