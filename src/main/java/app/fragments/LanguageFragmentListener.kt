package app.fragments

import android.os.Handler
import android.os.Looper
import android.content.Intent
import com.calsanor.all.document.ui.activities.MainActivity
import listeners.ConfirmCallback

class LanguageFragmentListener(private val fragment: LanguageFragment) : ConfirmCallback {
    override fun onResult(adShown: Boolean) {
        if (adShown) fragment.dismissProgress()
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 100 ms later, after this callback has returned.
        handler.postDelayed({
            // As Done does without the ad: apply the language, open the main screen, close the host.
            fragment.activity?.let { activity ->
                fragment.applyLanguage()
                fragment.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }, 100L)
    }
}
