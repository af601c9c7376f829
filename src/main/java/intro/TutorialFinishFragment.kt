/*
 * Does its whole job in onCreate, as soon as the pager creates it: it clears the first-install
 * flag, starts the splash and finishes the tutorial activity. It never builds a view of its own.
 */
package intro

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.PrefsUtils
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import com.calsanor.all.document.ui.activities.tutorial.TutorialActivity

/** The end of the tutorial: marks it as seen and hands on to the splash. */
class TutorialFinishFragment(private val activity: TutorialActivity) : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved before the splash starts, so is_first_install_app is already false when the splash
        // runs.
        PrefsUtils.putBoolean("is_first_install_app", false)
        activity.startActivity(Intent(activity, SplashNewActivity::class.java))
        activity.finish()
    }
}
